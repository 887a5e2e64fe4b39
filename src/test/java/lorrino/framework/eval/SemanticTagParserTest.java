/*
 * Runs SemanticTagParser's main in a child JVM whose working directory is the temporary folder,
 * where the tag table and the tagged-term file are written, and checks the lines it prints.
 */
package lorrino.framework.eval;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SemanticTagParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The start, run in a folder of the tag table and tagged terms: a tag the table lacks stops no line. */
	@Test
	public void unknownTagLeavesLaterLinesRead() throws Exception {
		Files.write(tmp.newFile("semantictags.txt").toPath(), "S2 People\nI1 Money generally\n".getBytes());
		// "S2mf" is a tag the table does not list; "customer" comes on the line after it.
		Files.write(tmp.newFile("sapSemTagTerm.txt").toPath(), "card (S2mf/I1)\ncustomer (S2)\n".getBytes());
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), SemanticTagParser.class.getName())
				.directory(tmp.getRoot()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		// Known tags are replaced by their table text, the unknown one stays as written, and the
		// later line is still read.
		assertTrue(out, out.contains("card (S2mf/Money generally )") && out.contains("customer (People )"));
	}
}
