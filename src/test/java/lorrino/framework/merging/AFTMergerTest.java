/*
 * Runs ArborCraftRunner on two small requirement files, names every feature after its
 * requirements, and merges the two configurations with AFTMerger. It then checks, in the merged
 * tree, how often each feature occurred across the runs, which features are optional and what sits
 * under the shared root.
 */
package lorrino.framework.merging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import lorrino.framework.ArborCraftRunner;
import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AFTMergerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** A run of the desktop form; each feature is then named by its requirements, and the top one "Shop", as a user would. */
	Configuration run(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes());
		ArborCraftRunner acr = new ArborCraftRunner();
		// Both runs use the same settings and differ only in their file.
		acr.runAC(new ArrayList<String>(Arrays.asList(f.getPath())), -3, false, 20, 0.0, 1.0, "", false);
		Configuration c = acr.getConfig();
		for (Cluster cl : c.getClusters()) {
			// A sorted set's toString gives names such as "[pay text, print text]", the same in
			// both runs whatever order getReqsOf returns; "pay" sorts before "print".
			cl.setName(new TreeSet<String>(c.getReqsOf(cl.getID())).toString());
		}
		// The one orphan is the root, so both roots get the same name.
		c.getOrphans().get(0).setName("Shop");
		return c;
	}

	/** The first run is the larger. Shared features occur in both and stay mandatory; the rest is joined under the shared parent as optional. */
	@Test
	public void mergesTwoRunsWithOccurrencesAndOptionality() throws Exception {
		String pay = "The customer shall pay the invoice by credit card.";
		String print = "The customer shall print the paid invoice.";
		String count = "The warehouse clerk shall count pallets.";
		Configuration first = run("first.txt", pay + "\n\n" + print + "\n\n" + count);
		Configuration second = run("second.txt", pay + "\n\n" + print);

		Configuration dft = new AFTMerger(new ArrayList<Configuration>(Arrays.asList(first, second))).getDFT();

		// Features are found by the names run gave them.
		int shop = dft.getID("Shop");
		assertEquals(2, dft.getOccurrence(shop));
		assertFalse(dft.getClusterMap().get(shop).optional);
		// A feature built from a single text is named "[" + text + "]".
		int pays = dft.getID("[" + pay + "]");
		assertEquals(1, dft.getOccurrence(pays));
		assertTrue(dft.getClusterMap().get(pays).optional);
		int counts = dft.getID("[" + count + "]");
		assertTrue(dft.getClusterMap().get(counts).optional);
		ArrayList<String> underShop = new ArrayList<String>();
		for (Cluster child : dft.getChildrenOf(shop)) {
			underShop.add(child.getName());
			// Every child of the root is asserted to have occurred in one run only.
			assertEquals(1, dft.getOccurrence(child.getID()));
		}
		assertTrue(underShop.contains("[" + count + "]"));
		assertTrue(underShop.contains("[" + pay + ", " + print + "]"));
	}
}
