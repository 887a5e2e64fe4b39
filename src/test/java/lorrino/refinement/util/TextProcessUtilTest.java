/*
 * Tests how TextProcessUtil matches requirement text to sentence signatures and how it counts
 * words in tagged lines. token builds one tagged word line in the tagger's format, with a fixed
 * semantic tag and the lowercased word as its lemma.
 */
package lorrino.refinement.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;

public class TextProcessUtilTest {

	static String token(String pos, String word) {
		return "<w pos=\"" + pos + "\" sem=\"Z99\" lemma=\"" + word.toLowerCase() + "\" svo=\"\">" + word + "</w>";
	}

	@Test
	public void findsTheRunOfSentencesThatMakesUpARequirement() {
		ArrayList<String> sigs = new ArrayList<String>(Arrays.asList("Userslogin.", "Adminslogout.", "Itisfast.",
				"Itisfast."));
		// Whitespace, including a line break and doubled spaces, is ignored when matching; the
		// result is the IDs of the consecutive sentences that make up the text, here 1 and 2 even
		// though 3 repeats 2.
		assertEquals(Arrays.asList(1, 2), TextProcessUtil.getRelatedSentenceIDs("Admins log out.\n It  is fast.", sigs));
		assertEquals(Arrays.asList(0), TextProcessUtil.getRelatedSentenceIDs("Users log in.", sigs));
		// a part of a sentence, a text that no sentence holds, and an empty text match nothing
		assertNull(TextProcessUtil.getRelatedSentenceIDs("Admins log", sigs));
		assertNull(TextProcessUtil.getRelatedSentenceIDs("Admins log out. It is slow.", sigs));
		assertNull(TextProcessUtil.getRelatedSentenceIDs(" ", sigs));
	}

	@Test
	public void countsWordsWithoutPunctuationOrCase() {
		String text = "<s n=\"1\">\n" + token("NN1", "Data") + "\n" + token("VV0", "is") + "\n  " + token("NN1", "data")
				+ "\n" + token(".", ".") + "\n" + token("NN1", "user_interface") + "\n</s>";
		String[] lines = TextProcessUtil.getFreqFromTaggedReq(text).split("\n");
		// Four words are counted: Data and data merge, the full stop is left out, and
		// user_interface counts once; the output is the total line followed by one line per
		// distinct word, with data first at 2.
		assertEquals("Total 4", lines[0]);
		assertEquals("data 2", lines[1]);
		assertEquals(4, lines.length);
		// The word list also holds each part of a word joined by an underscore.
		assertEquals(new TreeSet<String>(Arrays.asList("data", "is", "user_interface", "user", "interface")),
				TextProcessUtil.getWordList());

		// Five lines come back, and the third is the data token without the leading spaces it had
		// in the input.
		String format = TextProcessUtil.getOriginalFormat(text, 2);
		assertEquals(5, format.split("\n").length);
		assertEquals(token("NN1", "data") + "\n", format.split("(?<=\n)")[2]);
	}
}
