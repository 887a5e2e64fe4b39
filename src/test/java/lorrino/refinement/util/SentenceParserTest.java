/*
 * Runs the tagger on a small text and checks what SentenceParser reads back from the tagged file:
 * sentence signatures, sentence count, the word map, and that every token's tags appear in the
 * resource files. The second test gives an XML file with no sentences and a path that does not
 * exist, and both yield null.
 */
package lorrino.refinement.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import eAMiner.businessLogic.core.SystemFacade;
import lorrino.refinement.datamodel.Sentence;

public class SentenceParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsTheTaggersSentencesTokensAndWords() throws Exception {
		File reqs = tmp.newFile("reqs.txt");
		// The text mixes a less-than sign, quotes, a question, a one-word paragraph, a dotted
		// version number and a hyphenated word, so splitting and escaping are exercised.
		Files.write(reqs.toPath(), "Fees < 5 must be shown. Is it \"fast\"? Yes!\n\nHeading\n\nThe v2.0 system logs e-mail."
				.getBytes("UTF-8"));
		SystemFacade.getInstance().sendInputFileToWMATRIX(reqs);
		SentenceParser parser = new SentenceParser();
		List<Sentence> sentences = parser.parseSentencesIn(new File(SystemFacade.getInstance().getTaggedFileName()));

		// A signature is the sentence text with all spaces removed; the one-word heading becomes a
		// sentence of its own.
		assertEquals(Arrays.asList("Fees<5mustbeshown.", "Isit\"fast\"?", "Yes!", "Heading", "Thev2.0systemlogse-mail."),
				parser.getSentSignatures());
		assertEquals(5, sentences.size());
		// Word map keys are lowercased words; the symbol and the capitalised form are absent, and
		// both words found here map to 0.
		assertEquals(Integer.valueOf(0), parser.getWordMap().get("e-mail"));
		assertEquals(Integer.valueOf(0), parser.getWordMap().get("fees"));
		assertNull(parser.getWordMap().get("<"));
		assertNull(parser.getWordMap().get("Fees"));

		// each word's tag has a weight in postagsshort.txt, and each semantic tag a meaning
		Set<String> weighted = firstFields("/postagsshort.txt", 1);
		Set<String> meant = firstFields("/semantictags.txt", 0);
		for (Sentence s : sentences)
			for (String line : s.getContent().split("\n")) {
				// replaceAll pulls the attribute value out of the token line; a line without the
				// attribute comes back whole and then fails the set lookups.
				String pos = line.replaceAll(".*pos=\"([^\"]*)\".*", "$1");
				String sem = line.replaceAll(".*sem=\"([^\"]*)\".*", "$1");
				// Only lines that countedWord accepts need a weighted tag; the first letter of the
				// pos tag is compared with the first character of each postagsshort.txt line.
				assertTrue(line, TextProcessUtil.countedWord(line) == null || weighted.contains(pos.substring(0, 1)));
				assertTrue(line, meant.contains(sem));
			}
	}

	@Test
	public void aFileWithoutSentencesGivesNull() throws Exception {
		File empty = tmp.newFile("empty.xml");
		Files.write(empty.toPath(), "<?xml version='1.0'?>\n<text>\n</text>\n".getBytes("UTF-8"));
		assertNull(new SentenceParser().parseSentencesIn(empty));
		assertNull(new SentenceParser().parseSentencesIn(new File(tmp.getRoot(), "missing.xml")));
	}

	/**
	 * For a positive length keeps that many leading characters of each line, otherwise the first
	 * space-separated field of the line.
	 */
	private Set<String> firstFields(String resource, int length) throws Exception {
		Set<String> fields = new HashSet<String>();
		BufferedReader br = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(resource)));
		for (String line; (line = br.readLine()) != null;)
			fields.add(length > 0 ? line.substring(0, length) : line.split(" ")[0]);
		return fields;
	}
}
