/*
 * Parses a tagged file line by line into Sentence objects, plus two side results: a signature for
 * each sentence and a map of the words it saw. Each parse replaces both side results, so
 * getSentSignatures and getWordMap describe only the last file and must be read after
 * parseSentencesIn. Signatures line up with the returned list by index, so the positions found by
 * TextProcessUtil.getRelatedSentenceIDs index the sentence list.
 */
package lorrino.refinement.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lorrino.refinement.datamodel.Sentence;

/**
 * Reads a tagged requirement document: each element from a line starting "<s" to "</s>" is a
 * sentence, and its lines holding svo= are its tokens.
 */
public class SentenceParser {

	private ArrayList<String> sentSignatures = new ArrayList<String>();
	private HashMap<String, Integer> wordMap = new HashMap<String, Integer>();

	/**
	 * @return the sentences of the tagged file in order, or null when it holds none or cannot be
	 *         read
	 */
	public List<Sentence> parseSentencesIn(File file) {
		List<Sentence> sentences = new ArrayList<Sentence>();
		// Reset before reading; after a read error they keep whatever was read before it.
		sentSignatures = new ArrayList<String>();
		wordMap = new HashMap<String, Integer>();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
			StringBuffer content = null;
			StringBuffer signature = null;
			String line;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				// Matches "<s>" and "<s" followed by attributes, but not longer tag names such as
				// "<svo". A new start tag drops any sentence left unfinished.
				if (line.startsWith("<s>") || line.startsWith("<s ")) {
					content = new StringBuffer();
					signature = new StringBuffer();
				} else if (line.startsWith("</s>") && content != null) {
					// Sentences with no token lines are skipped for both lists, which keeps
					// signatures and sentences in step.
					if (content.length() > 0) {
						sentences.add(new Sentence(content.toString()));
						sentSignatures.add(signature.toString().replaceAll("\\s+", ""));
					}
					// Lines between an end tag and the next start tag are ignored.
					content = null;
				} else if (content != null && TextProcessUtil.tokenOf(line) != null) {
					// Lines are joined by line breaks, with none after the last line.
					content.append(content.length() > 0 ? "\n" + line : line);
					// The signature is the unescaped tokens run together; for example, the tokens
					// "The" and "phone" give "Thephone" once whitespace is stripped.
					signature.append(TextProcessUtil.tokenOf(line));
					String word = TextProcessUtil.countedWord(line);
					if (word != null) {
						// Every key maps to 0. A word such as mobile_phone also adds the keys
						// mobile and phone.
						wordMap.put(word, 0);
						for (String part : word.split("_"))
							wordMap.put(part, 0);
					}
				}
			}
			br.close();
		} catch (IOException e) {
			System.err.println(e);
			return null;
		}
		// A null result means either a file with no sentences or a read error, so callers must
		// check for it.
		return sentences.isEmpty() ? null : sentences;
	}

	/**
	 * @return the whitespace-free text of each sentence last parsed, index for index with the
	 *         sentence list
	 */
	public ArrayList<String> getSentSignatures() {
		return sentSignatures;
	}

	/**
	 * @return every word of the document last parsed (and each part of a word joined by '_'),
	 *         each with the count 0
	 */
	public HashMap<String, Integer> getWordMap() {
		return wordMap;
	}
}
