/*
 * Static helpers that read tagged token lines and match or count their words. tokenOf extracts the
 * unescaped text from a line containing svo=, and countedWord lowercases that text unless it has
 * no letter or digit; SentenceParser and getFreqFromTaggedReq both build on these two.
 * getFreqFromTaggedReq also fills the static wordList, which getWordList returns until the next
 * count. That state is shared by all callers, and the count must run before the list is read.
 */
package lorrino.refinement.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Text helpers over tagged requirement documents: one token per line, the word between '>' and
 * '<', and lines holding svo= are tokens.
 */
public class TextProcessUtil {

	/** The words of the text last given to getFreqFromTaggedReq. */
	private static TreeSet<String> wordList = new TreeSet<String>();

	/**
	 * Finds the consecutive sentences whose signatures, joined, equal the requirement's
	 * whitespace-free text.
	 * 
	 * @return their positions in signatures, or null when no run of sentences makes up req
	 */
	public static List<Integer> getRelatedSentenceIDs(String req, ArrayList<String> signatures) {
		// Whitespace is stripped the same way as from the signatures, so the two can be compared
		// directly.
		String signature = req.replaceAll("\\s+", "");
		if (signature.length() == 0)
			return null;
		for (int i = 0; i < signatures.size(); i++) {
			String joined = "";
			List<Integer> ids = new ArrayList<Integer>();
			// The run grows only while the joined text is still a prefix of the requirement. For
			// example, signatures ["Thephone", "rings.", "It"] and req "The phone rings." give [0,
			// 1].
			for (int j = i; j < signatures.size() && signature.startsWith(joined + signatures.get(j)); j++) {
				joined += signatures.get(j);
				ids.add(j);
				// Stops at an exact match. A run that covers req only partly moves on to the next
				// start index, so the earliest start that fits wins.
				if (joined.length() == signature.length())
					return ids;
			}
		}
		return null;
	}

	/**
	 * Gives the token lines of the tagged sentences again, one trimmed line each, as the work
	 * file of a feature holds them. The lines are the same for every boundary size.
	 */
	public static String getOriginalFormat(String taggedSentences, int boundarySize) {
		StringBuffer lines = new StringBuffer();
		for (String line : taggedSentences.split("\n")) {
			// Non-token lines such as sentence tags are dropped, and each kept line ends with a
			// line break.
			if (line.contains("svo="))
				lines.append(line.trim() + "\n");
		}
		return lines.toString();
	}

	/**
	 * Counts the words of the tagged text, punctuation left out and case ignored.
	 * 
	 * @return "Total n" on the first line, then one "word count" line per word, most frequent first
	 */
	public static String getFreqFromTaggedReq(String taggedText) {
		HashMap<String, Integer> counts = new HashMap<String, Integer>();
		int total = 0;
		// The set is replaced rather than cleared, so a set returned earlier by getWordList keeps
		// its old words.
		wordList = new TreeSet<String>();
		for (String line : taggedText.split("\n")) {
			String word = countedWord(line);
			if (word == null)
				continue;
			// total counts every token occurrence, so it equals the sum of the listed counts.
			total++;
			Integer count = counts.get(word);
			counts.put(word, count == null ? 1 : count + 1);
			for (String part : word.split("_"))
				wordList.add(part);
			wordList.add(word);
		}
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
			public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
				int byCount = b.getValue().compareTo(a.getValue());
				// Higher counts come first and ties are ordered alphabetically: for example, phone
				// 3, call 2, app 2 prints as phone, app, call.
				return byCount != 0 ? byCount : a.getKey().compareTo(b.getKey());
			}
		});
		// For example: "Total 7", then "phone 3", "app 2", "call 2", each on its own line.
		StringBuffer freq = new StringBuffer("Total " + total + "\n");
		for (Map.Entry<String, Integer> e : entries)
			freq.append(e.getKey() + " " + e.getValue() + "\n");
		return freq.toString();
	}

	/**
	 * @return the words (and the parts of words joined by '_') of the text last counted
	 */
	public static TreeSet<String> getWordList() {
		return wordList;
	}

	/**
	 * @return the text of a token line, unescaped, or null when the line holds no token
	 */
	static String tokenOf(String line) {
		int start = line.indexOf('>');
		// Searches after the first '>', so the token is the text between the first tag close and
		// the next '<'. For example, <w svo="S">phone</w> gives "phone".
		int end = line.indexOf('<', start + 1);
		if (!line.contains("svo=") || start < 0 || end < 0)
			return null;
		// &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and is not turned into "<".
		return line.substring(start + 1, end).replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&amp;", "&");
	}

	/**
	 * @return the lower-case word of a token line, or null for punctuation and non-token lines
	 */
	static String countedWord(String line) {
		String token = tokenOf(line);
		// Tokens made only of punctuation, such as "." or ",", are dropped; a mixed token such as
		// "v2.0" is kept whole.
		if (token == null || !token.matches(".*[\\p{L}\\p{N}].*"))
			return null;
		return token.toLowerCase();
	}
}
