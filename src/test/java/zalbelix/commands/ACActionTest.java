/*
 * Tests the workbench action that turns selected requirement files into a model, against an
 * Eclipse workspace and trace folder placed in a temporary directory. setUp points both there and
 * creates proj/docs; tests write input into that folder and address it by the workspace paths
 * /proj/docs/.... pressDefaultButtons answers dialogs with a timer on the SWT display, so whole
 * runs can finish unattended. Other tests call single steps of the action directly and check the
 * files and persistent properties those steps leave behind.
 */
package zalbelix.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zalbelix.host.WorkbenchHost;

public class ACActionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	File docs;
	/**
	 * Recorded when the test instance is created, so tearDown deletes MyPS.ps only if the test
	 * created it.
	 */
	boolean storeExisted = new File("MyPS.ps").exists();

	@Before
	public void setUp() throws Exception {
		// Both locations are system properties and must be set before the workspace or a
		// repository is first used; the traces folder is where proj.trace is expected.
		System.setProperty(ResourcesPlugin.WORKSPACE_LOCATION, tmp.getRoot().getPath());
		System.setProperty("tracing.repository.dir", tmp.newFolder("traces").getPath());
		docs = tmp.newFolder("proj", "docs");
	}

	@After
	public void tearDown() {
		System.clearProperty(ResourcesPlugin.WORKSPACE_LOCATION);
		System.clearProperty("tracing.repository.dir");
		// The preference dialog saves the page's store in the working folder on OK.
		if (!storeExisted)
			new File("MyPS.ps").delete();
	}

	File write(String name, String text) throws Exception {
		File f = new File(docs, name);
		Files.write(f.toPath(), text.getBytes());
		return f;
	}

	/** An action that has seen the workspace files selected, as the workbench hands them in. */
	ACAction action(String... names) {
		// Files are handed in as workspace handles under /proj/docs through selectionChanged;
		// workSpaceRoot is set directly so single steps can be called without run.
		ACAction action = new ACAction();
		action.init(null);
		Object[] files = new Object[names.length];
		for (int i = 0; i < names.length; i++)
			files[i] = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("/proj/docs/" + names[i]));
		action.selectionChanged(new Action() {
		}, new StructuredSelection(files));
		action.workSpaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		return action;
	}

	/** Confirms each dialog that opens, as a user would; returns the titles of those confirmed. */
	List<String> pressDefaultButtons() {
		Display display = Display.getDefault();
		List<String> pressed = new ArrayList<String>();
		// Reschedules itself every 300 ms until the display is disposed, so dialogs opened at any
		// point of a run get confirmed; progress dialogs are left alone, and the returned list
		// fills while the run goes on.
		Runnable press = new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					Button ok = shell.getDefaultButton();
					if (shell.isVisible() && ok != null && !(shell.getData() instanceof ProgressMonitorDialog)) {
						pressed.add(shell.getText());
						// A Selection event sent to the default button acts as a click on it.
						ok.notifyListeners(SWT.Selection, null);
					}
				}
				if (!display.isDisposed())
					display.timerExec(300, this);
			}
		};
		display.timerExec(300, press);
		return pressed;
	}

	/** The start, with the preference page and the closing message confirmed as a user would. */
	@Test
	public void defaultRunWritesTheModelIntoTheOutputFolder() throws Exception {
		write("shop.v1.txt", "The customer shall pay the invoice online.\n\nThe system shall send an email to the customer.\n\n"
				+ "The administrator shall remove user accounts.\n");
		List<String> pressed = pressDefaultButtons();
		// main receives the workspace paths of the files to process.
		WorkbenchHost.main(new String[] { "/proj/docs/shop.v1.txt" });

		// Output goes into a folder named after the input up to its first dot, next to the input:
		// shop.v1.txt gives docs/shop, holding the graph, model, lexicon and an .ea copy named
		// after the input without its last extension.
		File out = new File(docs, "shop");
		assertTrue(new File(out, "shop.dot").isFile());
		String rdl = new String(Files.readAllBytes(new File(out, "shop.xml").toPath()));
		assertTrue(rdl.contains("The administrator shall remove user accounts."));
		assertTrue(new File(out, "lexicon.xml").isFile());
		assertTrue(new File(out, "shop.v1.ea").isFile());
		assertTrue(pressed.contains("Work Complete!"));
		// The trace repository is named after the project, proj.
		assertTrue(new File(tmp.getRoot(), "traces/proj.trace").isFile());
	}

	@Test
	public void noSelectionOrAFailedStepAnnouncesNoModel() throws Exception {
		List<String> pressed = pressDefaultButtons();
		// With no files selected the run ends without any dialog to confirm.
		WorkbenchHost.main(new String[0]);
		assertTrue(pressed.isEmpty());

		write("shop.txt", "The customer shall pay the invoice online.\n");
		// The tagging step is overridden to throw, checking that run survives a failed step
		// without announcing completion.
		ACAction failing = new ACAction() {
			boolean eAMinerProcessInputFile(File inputFile) {
				throw new IllegalStateException("tagging failed");
			}
		};
		failing.init(null);
		failing.selectionChanged(null, new StructuredSelection(ResourcesPlugin.getWorkspace().getRoot().getFile(new Path("/proj/docs/shop.txt"))));
		pressed = pressDefaultButtons();
		failing.run(null);
		// Disposing the display stops the rescheduled confirmations.
		Display.getDefault().dispose();
		assertFalse(pressed.contains("Work Complete!"));
	}

	/** Saved settings come back in a new page; one made without a project name builds too. */
	@Test
	public void preferencePageOpensAtTheSavedSettings() throws Exception {
		// A new page must load a store saved in the working folder, and its trace setting takes
		// the project name passed to the constructor.
		Files.write(new File("MyPS.ps").toPath(), "levels=5\n".getBytes());
		ACPrefPage page = new ACPrefPage("ArborCraft Preferences", 1, "proj");
		Shell shell = new Shell(Display.getDefault());
		page.createControl(shell);
		assertEquals(5, page.getPreferenceStore().getInt("levels"));
		assertEquals("proj", page.getPreferenceStore().getString("trace"));
		// The constructor without a project name must still build its controls.
		new ACPrefPage("ArborCraft Preferences", 1).createControl(shell);
		shell.dispose();
	}

	@Test
	public void relativePathIsTheFirstFileUpToItsFirstDot() throws Exception {
		write("req.v2.txt", "x");
		write("other.txt", "y");
		// The workspace path of the first selected file, cut at its first dot: req.v2.txt gives
		// /proj/docs/req, and later files play no part.
		assertEquals("/proj/docs/req", action("req.v2.txt", "other.txt").getRelativePath());
	}

	@Test
	public void configuringCopiesTheLexiconAndSetsTheFolderProperties() throws Exception {
		write("req.txt", "x");
		ACAction action = action("req.txt");
		action.outputFolderRelativePath = action.getRelativePath();
		// Configuring fails while the output folder does not exist yet.
		assertFalse("no output folder yet", action.configureEAMiner("", null, "1"));

		IFolder folder = action.workSpaceRoot.getFolder(new Path(action.outputFolderRelativePath));
		folder.create(true, true, null);
		// An empty lexicon argument copies a default lexicon into the output folder and records
		// its absolute path; a null composition file is stored as the empty string, and the last
		// argument is stored as the AORE model.
		assertTrue(action.configureEAMiner("", null, "2"));
		File copied = new File(docs, "req/lexicon.xml");
		assertTrue(new String(Files.readAllBytes(copied.toPath())).contains("content="));
		assertEquals(copied.getAbsolutePath(), property(folder, "EAMinerLexiconPath"));
		assertEquals("2", property(folder, "EAMinerAOREModel"));
		assertEquals("", property(folder, "CompositionFilePath"));

		File chosen = write("mine.lex", "<word content=\"pay\" nfr=\"none\"/>");
		// A chosen lexicon is copied into the output folder under its own name, and that copy
		// becomes the recorded path.
		assertTrue(action.configureEAMiner(chosen.getPath(), "comp.xml", "3"));
		assertTrue(new File(docs, "req/mine.lex").isFile());
		assertEquals(new File(docs, "req/mine.lex").getAbsolutePath(), property(folder, "EAMinerLexiconPath"));
		assertEquals("comp.xml", property(folder, "CompositionFilePath"));

		// A lexicon path that does not exist makes configuring fail.
		assertFalse("missing lexicon file", action.configureEAMiner(new File(docs, "none.lex").getPath(), "", "1"));
	}

	@Test
	public void processingTagsTheInputAndKeepsAnEaCopy() throws Exception {
		File input = write("a.b.txt", "The customer shall pay the invoice.\n");
		ACAction action = action("a.b.txt");
		action.outputFolderRelativePath = action.getRelativePath();
		// Processing also fails before the output folder exists.
		assertFalse("no output folder yet", action.eAMinerProcessInputFile(input));

		action.workSpaceRoot.getFolder(new Path(action.outputFolderRelativePath)).create(true, true, null);
		assertTrue(action.eAMinerProcessInputFile(input));
		// The .ea copy keeps the input text unchanged and is named after the input without its
		// last extension: a.b.txt gives a.b.ea in folder a.
		IResource ea = action.workSpaceRoot.findMember(new Path("/proj/docs/a/a.b.ea"));
		assertEquals("The customer shall pay the invoice.\n", new String(Files.readAllBytes(new File(docs, "a/a.b.ea").toPath())));
		String tagged = property(ea, "EAMinerParsedFile");
		assertTrue(new File(tagged).isFile());
		// The tagged file path is stored on both the .ea copy and the output folder, and the copy
		// also records an absolute frequency file.
		assertEquals(tagged, property(action.workSpaceRoot.findMember(new Path("/proj/docs/a")), "EAMinerParsedFile"));
		assertTrue(new File(property(ea, "EAMinerAbsoluteFrequencyFile")).isFile());
	}

	@Test
	public void sentencesOfZeroOrLessChunkByParagraph() throws Exception {
		write("p.txt", "The user shall log in. The user shall log out.\n\nThe system shall store data. The system shall show data.\n");
		ACAction action = action("p.txt");
		// Each pair is a sentences-per-chunk setting and the expected requirement count: 0 and -5
		// fall back to paragraphs, giving two, and 1 gives one requirement per sentence, four.
		int[][] cases = { { 0, 2 }, { -5, 2 }, { 1, 4 } };
		for (int[] c : cases) {
			action.runAC(new ArrayList<String>(List.of(new File(docs, "p.txt").getPath())), c[0], false, false, 20, 0.1,
					1.0, docs.getPath() + "/", false, "", false, false, "/proj/docs/p", false);
			String rdl = new String(Files.readAllBytes(new File(docs, "p/p.xml").toPath()));
			// Splitting on the opening tag gives one more piece than there are requirement
			// elements.
			assertEquals("sentences " + c[0], c[1], rdl.split("<requirement ").length - 1);
		}
	}

	/**
	 * Persistent properties are read under the EAMiner qualifier; an unset property comes back as
	 * null.
	 */
	static String property(IResource resource, String name) throws Exception {
		return resource.getPersistentProperty(new QualifiedName("EAMiner", name));
	}
}
