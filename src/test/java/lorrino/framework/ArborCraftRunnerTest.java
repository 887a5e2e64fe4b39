/*
 * Runs ArborCraftRunner end to end on requirement files in a temporary folder and checks its
 * configuration, dot diagram and FeatureRDL output. The tests cover paragraph chunks in one file
 * and sentence chunks over two files, run twice. Attribute weighting goes through the SWT
 * WeightingDialog: before each run a display timer is scheduled that finds the dialog by its
 * title, enters the weight and presses OK, as a user would.
 */
package lorrino.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import lorrino.framework.clustering.Cluster;
import lorrino.framework.weighting.AttributeWeighting;
import lorrino.framework.weighting.WeightingDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArborCraftRunnerTest {

	/**
	 * Four paragraphs separated by blank lines, so with paragraph chunking they become chunks 0 to
	 * 3.
	 */
	static final String REQS = "The system shall store customer records in the database.\n\n"
			+ "The customer shall log in with a user name and a password.\n\n"
			+ "The administrator shall print the monthly invoice list.\n\n"
			+ "The system shall display customer records on the screen.\n";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The text is written in the platform's default charset.
	 */
	File write(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes());
		return f;
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()));
	}

	/** The form ACMain calls, with naming: tree, dot file and FeatureRDL file in the output folder. */
	@Test
	public void desktopRunWritesTreeDiagramAndRDL() throws Exception {
		File reqs = write("shop.v1.txt", REQS);
		ArborCraftRunner acr = new ArborCraftRunner();
		// -3 is the paragraph setting, and 1 in the sentence test below is the one-sentence
		// setting.
		acr.runAC(new ArrayList<String>(Arrays.asList(reqs.getPath())), -3, true, 20, 0.0, 1.0, "", false);

		// The output folder and dot file take the input name up to its first dot: "shop.v1.txt"
		// gives folder "shop" and "shop.dot".
		File folder = new File(tmp.getRoot(), "shop");
		assertEquals(new File(folder, "shop.dot").getPath(), acr.getDotLocation());
		Configuration config = acr.getConfig();
		// single-requirement cluster k holds chunk k
		assertEquals("The administrator shall print the monthly invoice list.", config.getReq(2));
		String dot = read(acr.getDotLocation());
		String rdl = read(acr.getRDLLocation());
		assertTrue(rdl.startsWith("<?xml"));
		// With naming on, the top-level clusters carry real names rather than "Feature N"; each
		// one shows in the diagram as "ID. name" and in the RDL.
		for (Cluster c : config.getLevelMap().get(0)) {
			assertFalse(c.getName().startsWith("Feature "));
			assertTrue(dot.contains(c.getID() + ". " + c.getName()));
			assertTrue(rdl.contains(c.getName()));
		}
		assertTrue(rdl.contains("The customer shall log in with a user name and a password."));
		assertTrue(dot.contains("->"));
	}

	/** Sentence chunks, two files (classes 1 and 2), and a second run numbering from 0 again. */
	@Test
	public void sentenceChunksOverTwoFilesAndRepeatedRuns() throws Exception {
		File a = write("a.txt", "The user shall print the invoice. The user shall pay the invoice.");
		File b = write("b.txt", "The clerk shall print a receipt.");
		ArrayList<String> files = new ArrayList<String>(Arrays.asList(a.getPath(), b.getPath()));
		// Each run uses a fresh runner and must repeat the same numbering, so no state may carry
		// over from an earlier run.
		for (int run = 0; run < 2; run++) {
			ArborCraftRunner acr = new ArborCraftRunner();
			acr.runAC(files, 1, false, 20, 0.0, 1.0, "", false);
			Configuration config = acr.getConfig();
			// a.txt gives one-sentence chunks 0 and 1, b.txt gives chunk 2, and the top level has
			// three clusters.
			assertEquals("The user shall pay the invoice.", config.getReq(1));
			assertEquals("The clerk shall print a receipt.", config.getReq(2));
			assertEquals(3, config.getLevelMap().get(0).size());
		}
	}

	/** The plug-in's weighting form on two files: attributes are looked up by chunk over both files. */
	@Test
	public void weightingOverTwoFiles() throws Exception {
		// Each "@stakeholder" line tags the requirement below it. Chunks 0 and 1 come from a.txt
		// and chunk 2 from b.txt, so the attributes must be looked up by chunk number across both
		// files.
		File a = write("a.txt", "@stakeholder clerk\nThe clerk shall print the invoice.\n\n"
				+ "@stakeholder user\nThe user shall pay the bill.\n");
		File b = write("b.txt", "@stakeholder clerk\nThe clerk shall print the receipt.\n");
		weighClerk(a.getPath(), b.getPath());
	}

	/** Three blank lines in a row leave a blank piece, which is no chunk: attributes stay with their chunks. */
	@Test
	public void weightingSkipsBlankPieces() throws Exception {
		File a = write("a.txt", "@stakeholder clerk\nThe clerk shall print the invoice.\n\n\n\n"
				+ "@stakeholder user\nThe user shall pay the bill.\n\n@stakeholder clerk\nThe clerk shall print the receipt.\n");
		weighClerk(a.getPath());
	}

	/** A weight that is no number adds nothing, and the form still closes on OK. */
	@Test
	public void weightingFormIgnoresAWordForAWeight() {
		AttributeWeighting aw = new AttributeWeighting(null);
		// The clerk's weight starts at 1.0, so the word "one" typed below would be the only
		// change.
		aw.setWeight("stakeholder clerk", 1.0);
		Display display = Display.getDefault();
		// The timer fires 200 ms later on the UI thread and fills in the dialog that open shows.
		display.timerExec(200, () -> weigh(display, "stakeholder clerk", "one"));
		new WeightingDialog(aw).open();
		// No shell titled "Set weighting" may remain after the dialog returns.
		for (Shell shell : display.getShells())
			assertNotEquals("Set weighting", shell.getText());
	}

	/** Clusters the files with the clerk's attribute weighed 1 and then 0: the diagrams differ. */
	void weighClerk(String... paths) throws Exception {
		ArrayList<String> files = new ArrayList<String>(Arrays.asList(paths));
		String[] dots = new String[2];
		// The same files are clustered with weight 1.0 and then 0, and the two diagrams must
		// differ.
		String[] weights = { "1.0", "0" };
		for (int run = 0; run < 2; run++) {
			Display display = Display.getDefault();
			// The lambda needs an effectively final value, and run changes, so the weight is
			// copied into a local first.
			String weight = weights[run];
			display.timerExec(200, () -> weigh(display, "stakeholder clerk", weight));
			ArborCraftRunner acr = new ArborCraftRunner();
			acr.runAC(files, -3, false, false, 20, 0.0, 1.0, "", false, "", false, true, "", false);
			dots[run] = read(acr.getDotLocation());
		}
		assertNotEquals(dots[0], dots[1]);
	}

	/** Sets the attribute's weight in the open WeightingDialog, as a user would, and closes it. */
	static void weigh(Display display, String attribute, String weight) {
		for (Shell shell : display.getShells()) {
			// Only the dialog titled "Set weighting" is filled in; other shells are skipped.
			if (!"Set weighting".equals(shell.getText()))
				continue;
			Control ok = null;
			for (Control c : shell.getChildren()) {
				if (c instanceof Combo)
					((Combo) c).select(((Combo) c).indexOf(attribute));
				// The right-aligned style picks out the weight field from any other text field.
				if (c instanceof Text && (c.getStyle() & SWT.RIGHT) != 0)
					((Text) c).setText(weight);
				if (c instanceof Button && "OK".equals(((Button) c).getText()))
					ok = c;
			}
			// Add is pressed only after the combo and the weight are set, so the entered pair is
			// added before OK closes the dialog.
			for (Control c : shell.getChildren())
				if (c instanceof Button && "Add".equals(((Button) c).getText()))
					c.notifyListeners(SWT.Selection, null);
			ok.notifyListeners(SWT.Selection, null);
		}
	}
}
