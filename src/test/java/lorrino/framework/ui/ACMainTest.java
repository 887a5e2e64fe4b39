/*
 * Drives the Swing window through its buttons and checks that processing runs off the event thread
 * and that bad input leaves the window usable. Each test builds the window on the event thread and
 * presets one temporary requirements file as its file list. The tests click buttons from the event
 * thread, dismiss dialogs from the test thread, and poll until the Process button is enabled and
 * reads Process again.
 */
package lorrino.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ACMainTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private ACMain window;

	@Before
	public void open() throws Exception {
		File req = tmp.newFile("shop.txt");
		Files.write(req.toPath(), ("The customer shall pay the invoice by card.\n\nThe customer shall pay the invoice in cash.\n\n"
				+ "The clerk shall print a receipt.\n\nThe clerk shall print a daily report.\n").getBytes("UTF-8"));
		// The window is built and its fields set on the event thread, as Swing components require.
		SwingUtilities.invokeAndWait(() -> {
			window = new ACMain();
			window.createContentPane();
			window.createMenuBar();
			window.filenames = new ArrayList<String>(List.of(req.getPath()));
		});
	}

	/** Process runs off the event thread, on the files of the last load that was not cancelled. */
	@Test
	public void processRunsInTheBackgroundOnTheLoadedFiles() throws Exception {
		// invokeLater rather than invokeAndWait, because the load opens a dialog that would block
		// this call until closeDialog dismissed it.
		SwingUtilities.invokeLater(() -> window.loadItem.doClick());
		closeDialog();
		String[] during = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			window.processButton.doClick();
			// The label is read in the same event-thread task as the click, so it shows the state
			// before the background work can finish.
			during[0] = window.processButton.getText();
		});
		assertEquals("Working...", during[0]);
		waitForProcessButton();
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(window.treePanel.rootNode.getChildCount() > 0);
			assertTrue(window.rdlPane.getText().contains("FeatureRDLModel"));
			assertTrue(window.configSaveButton.isEnabled());
		});
	}

	/** Update model waits for a first run; a blank field is reported and gives the Process button back. */
	@Test
	public void badInputLeavesTheWindowUsable() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Update is pressed before any run and the levels field is then blanked; the Process
			// click that follows must report it in a dialog and come back enabled.
			window.configSaveButton.doClick();
			window.levels.setText("");
		});
		SwingUtilities.invokeLater(() -> window.processButton.doClick());
		closeDialog();
		waitForProcessButton();
	}

	/** Closes the modal dialog the window opens, or fails when none opens. */
	private static void closeDialog() throws Exception {
		// Polls up to 100 times at 50 ms intervals, about five seconds, for any showing JDialog.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					SwingUtilities.invokeAndWait(w::dispose);
					return;
				}
			}
			Thread.sleep(50);
		}
		fail("no dialog opened");
	}

	private void waitForProcessButton() throws Exception {
		boolean[] back = new boolean[1];
		// Up to 200 polls at 50 ms, about ten seconds; the state is read on the event thread and
		// handed back through a one-element array, because a lambda can only capture effectively
		// final locals.
		for (int i = 0; i < 200 && !back[0]; i++) {
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(() -> back[0] = window.processButton.isEnabled() && window.processButton.getText().equals("Process"));
		}
		assertTrue(back[0]);
	}
}
