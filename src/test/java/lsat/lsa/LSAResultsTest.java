/*
 * Tests LSAResults on small projects built from temporary files, one document class per text in
 * the given order. It covers chunking, chunk numbering across classes, related chunks under
 * thresholds and class filters, poorly sourced chunks and term statistics. Mode -3, used
 * throughout, splits by paragraph, as the chunking test shows.
 */
package lsat.lsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lsat.gui.ChunkAnalysisStruct;
import lsat.structures.DocumentClass;
import lsat.structures.Project;

public class LSAResultsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static final String A = "The user shall log in with a password.\n\nThe system shall print the monthly sales report.\n\n"
			+ "The user shall reset a forgotten password by email.\n";
	static final String B = "Customers log in with a password and user name.\n\nThe printer prints the sales report.\n\n"
			+ "The screen shows the weather forecast.\n";

	/**
	 * Files are named class0.txt, class1.txt and so on, which is why the second class reports
	 * class1.txt, while LSAResults numbers its classes from 1.
	 */
	Project project(String... texts) throws Exception {
		Project p = new Project();
		for (int i = 0; i < texts.length; i++) {
			File f = tmp.newFile("class" + i + ".txt");
			Files.write(f.toPath(), texts[i].getBytes("UTF-8"));
			p.addDocumentClass(new DocumentClass(f.getPath()));
		}
		return p;
	}

	/**
	 * Maps chunk records to their global chunk numbers so they can be compared with plain lists.
	 */
	static List<Integer> numbers(ArrayList<ChunkAnalysisStruct> chunks) {
		List<Integer> n = new ArrayList<Integer>();
		for (ChunkAnalysisStruct c : chunks)
			n.add(c.getChunkNo());
		return n;
	}

	/** The job: related chunks of a chunk, found across the classes of a small project. */
	@Test
	public void relatedChunksAcrossClasses() throws Exception {
		LSAResults r = new LSAResults(project(A, B), -3);
		// chunk 3 (log in with a password) is related to 0 and 2 (password) but not to the forecast (5)
		assertEquals(Arrays.asList(0, 2), numbers(r.getContributorsFromAllClasses(3, 0.3)));
		// Filter -1 means all classes; only chunk 1, the other sales-report sentence, reaches 0.3
		// for chunk 4.
		assertEquals(Arrays.asList(1), numbers(r.getContributors(4, 0.3, -1, false)));
		// Chunk 5 shares no term with any other chunk, so even 0.01 finds nothing.
		assertTrue(numbers(r.getContributorsFromAllClasses(5, 0.01)).isEmpty());
		assertEquals("The screen shows the weather forecast.", r.getChunkAsText(5));
	}

	/** Chunks are numbered 0..n-1 over the classes in order, each chunk in its own class. */
	@Test
	public void numberingAcrossClasses() throws Exception {
		LSAResults r = new LSAResults(project(A, "One.\n\nTwo.", B), -3);
		assertEquals(Arrays.asList(0, 1, 2), numbers(r.getChunksBelongingToClass(1)));
		assertEquals(Arrays.asList(3, 4), numbers(r.getChunksBelongingToClass(2)));
		assertEquals(Arrays.asList(5, 6, 7), numbers(r.getChunksBelongingToClass(3)));
		// Filter -1 returns the chunks of every class, eight in all.
		assertEquals(8, r.getChunksBelongingToClass(-1).size());
		assertEquals("class1.txt", r.getChunksBelongingToClass(2).get(0).getDocumentName());
	}

	@Test
	public void paragraphAndSentenceChunks() {
		String text = "First is 3.5 m long. Second?\nThird!\n\n\n\nFourth here.\n\n";
		// A negative mode splits on any run of blank lines and drops the empty tail; a positive
		// value groups that many sentences per chunk within a paragraph, without breaking at the
		// point in 3.5, so with 2 the first paragraph's three sentences give chunks of two and
		// one, and a text without a sentence end is one chunk.
		assertEquals(Arrays.asList("First is 3.5 m long. Second?\nThird!", "Fourth here."), LSAResults.getChunks(text, -3));
		assertEquals(Arrays.asList("First is 3.5 m long. Second?", "Third!", "Fourth here."), LSAResults.getChunks(text, 2));
		assertEquals(Arrays.asList("First is 3.5 m long.", "Second?", "Third!", "Fourth here."), LSAResults.getChunks(text, 1));
		assertEquals(Arrays.asList("no end"), LSAResults.getChunks("no end", 3));
	}

	/** Shared words rank above none, a threshold of 1 finds an equal chunk, and a chunk is never its own contributor. */
	@Test
	public void thresholds() throws Exception {
		LSAResults r = new LSAResults(project("Print the sales report.\n\nPrint the sales report.\n\nPrint the stock list.\n\nWater the garden plants."), -3);
		// Chunks 0 and 1 are identical, so only 1 reaches 1.0; chunk 2 shares print, and at -1
		// every other chunk passes, even the unrelated garden chunk.
		assertEquals(Arrays.asList(1), r.getContributors(0, 1.0));
		assertEquals(Arrays.asList(1, 2), r.getContributors(0, 0.1));
		assertEquals(Arrays.asList(0, 1, 2), r.getContributors(3, -1));
		// The garden chunk shares no word with chunk 0, so it scores below 0.1.
		assertFalse(r.getContributors(3, 0.1).contains(0));
		// The chunk itself is excluded even at the lowest threshold.
		assertFalse(r.getContributors(0, -1).contains(0));
	}

	/** A class filter keeps that class only; sorting puts the most related first. */
	@Test
	public void classFilterAndSort() throws Exception {
		LSAResults r = new LSAResults(project("Print the report.\n\nPrint the sales report fast.", "Print the sales report.\n\nPrint."), -3);
		// Filter 2 keeps chunks 2 and 3 of the second class; filter 1 keeps only chunk 0 of the
		// first class, since chunk 1 is the chunk being queried.
		assertEquals(Arrays.asList(2, 3), numbers(r.getContributors(1, 0.1, 2, false)));
		assertEquals(Arrays.asList(0), numbers(r.getContributors(1, 0.1, 1, false)));
		// With sorting, chunk 2, which equals chunk 1 apart from fast, ranks first, ahead of 0 and
		// 3.
		assertEquals(Arrays.asList(2, 0, 3), numbers(r.getContributors(1, 0.1, -1, true)));
	}

	/** Poorly sourced: the chunks of the chunk's class with too few related chunks in the other classes or in one class. */
	@Test
	public void poorlySourced() throws Exception {
		LSAResults r = new LSAResults(project(A, B, "Reset the password.\n\nPrint the report."), -3);
		// class 2 against every other class: only the forecast (5) has no related chunk
		assertEquals(Arrays.asList(5), numbers(r.getPoorlySourced(3, -1, 0.3, 1)));
		// chunk 0 is related to 2 (same class), 3 (class 2) and 6 (class 3): the same class does not count
		assertTrue(r.getPoorlySourced(0, -1, 0.3, 2).isEmpty());
		// Every chunk of class 1 has fewer than three related chunks in other classes, so
		// requiring three lists all of them.
		assertEquals(Arrays.asList(0, 1, 2), numbers(r.getPoorlySourced(0, -1, 0.3, 3)));
		// class 3 against class 1 only: 6 has 0 and 2, 7 ("Print the report.") has only 1
		assertEquals(Arrays.asList(7), numbers(r.getPoorlySourced(6, 1, 0.3, 2)));
		// Against every other class, both chunks of class 3 reach two related chunks.
		assertTrue(r.getPoorlySourced(6, -1, 0.3, 2).isEmpty());
		// Requiring zero related chunks can never fail.
		assertTrue(r.getPoorlySourced(0, -1, 0.3, 0).isEmpty());
	}

	/** A term found in one class only scores a higher log-likelihood than one spread evenly. */
	@Test
	public void termsAndLogLikelihood() throws Exception {
		LSAResults r = new LSAResults(project("Print the report. Print the list.", "Print the chart. Print the form."), -3);
		Term print = null, report = null;
		for (Term t : r.getTerms()) {
			if (t.getWord().equals("print"))
				print = t;
			if (t.getWord().equals("report"))
				report = t;
		}
		// print occurs twice in each of the two chunks, so its log-likelihood is 0; report, found
		// in one class only, scores above 0.5.
		assertEquals(4, print.getFrequency());
		assertEquals(0, print.getLogLikelihood(), 1e-9);
		assertTrue(report.getLogLikelihood() > 0.5);
		assertEquals(2, r.getChunksHoldingTerm(print).size());
		// The word the does not appear in the term list.
		assertFalse(r.getTerms().toString().contains("the "));
	}
}
