/*
 * Writes requirements to a file, tags it through SystemFacade, builds a configuration of one-chunk
 * clusters plus a parent of the first two, and runs FeatureNamer on it. Every name must lose the
 * default "Feature " form, use only words found in its cluster's requirement texts, and leave the
 * output folder empty.
 */
package lorrino.framework.generator.fm.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import eAMiner.businessLogic.core.SystemFacade;
import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

public class FeatureNamerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Chunks as the LSA engine cuts them: one sentence each, or one paragraph each. */
	static final String[] SENTENCES = { "The system shall store customer records in the database.",
			"The system shall display customer records on the screen.", "Users shall log in with a password.",
			"The password shall be encrypted before storage." };
	/**
	 * Each paragraph joins two sentences with a newline; in the file the paragraphs are split by a
	 * blank line.
	 */
	static final String[] PARAGRAPHS = { SENTENCES[0] + "\n" + SENTENCES[1], SENTENCES[2] + "\n" + SENTENCES[3] };

	@Test
	public void namesClustersFromTheirRequirementsWordsAndRemovesWorkFiles() throws Exception {
		File reqs = new File(tmp.newFolder("v1.0"), "reqs.txt");
		Files.write(reqs.toPath(), (PARAGRAPHS[0] + "\n\n" + PARAGRAPHS[1] + "\n").getBytes("UTF-8"));
		// The folder named after the file, without its extension, is made beside it and must be
		// empty after each run.
		File out = tmp.newFolder("v1.0", "reqs");
		SystemFacade facade = SystemFacade.getInstance();
		facade.sendInputFileToWMATRIX(reqs);

		// The last argument matches how the chunks are cut, 1 with sentence chunks and -3 with
		// paragraph chunks; both runs share one tagged file.
		nameAndCheck(reqs, out, facade.getTaggedFileName(), SENTENCES, 1);
		nameAndCheck(reqs, out, facade.getTaggedFileName(), PARAGRAPHS, -3);
	}

	/** A lemma met as "invoice" and "invoices" weighs as both: it alone leads the name, ahead of the words met once. */
	@Test
	public void repeatedLemmaLeadsTheName() throws Exception {
		String[] chunks = { "The clerk shall print the invoice and send invoices to the manager.",
				"The user shall pay the bill by card.", "The manager shall approve the bill." };
		File reqs = tmp.newFile("inv.txt");
		// Joined by blank lines, each chunk is a paragraph, hence -3 below.
		Files.write(reqs.toPath(), String.join("\n\n", chunks).getBytes("UTF-8"));
		File out = tmp.newFolder("inv");
		SystemFacade facade = SystemFacade.getInstance();
		facade.sendInputFileToWMATRIX(reqs);

		// Clusters order by ID, so first() is cluster 0, the invoice chunk.
		String name = nameAndCheck(reqs, out, facade.getTaggedFileName(), chunks, -3).getClusters().first().getName();
		// "invoice" takes a weight of its own, so the name's three weights stop before "manager".
		assertTrue(name, name.startsWith("invoice ") && !name.contains("manager"));
	}

	private Configuration nameAndCheck(File reqs, File out, String tagged, String[] chunks, int sentences) {
		// The reset makes each cluster's ID equal its chunk index, so config.addReq files each
		// text under its own cluster.
		Cluster.idCounter = 0;
		Configuration config = new Configuration();
		for (int i = 0; i < chunks.length; i++) {
			Cluster c = new Cluster();
			c.addReq(i, chunks[i]);
			config.add(c);
			config.addReq(c.getID(), chunks[i]);
			config.addClusterToLevel(c, 0);
		}
		// The parent holds chunks 0 and 1 and has to be named as well.
		Cluster parent = new Cluster();
		parent.addReq(0, chunks[0]);
		parent.addReq(1, chunks[1]);
		config.add(parent);
		config.addClusterToLevel(parent, 1);

		new FeatureNamer(reqs.getPath(), config, false, true, "/", tagged, sentences).nameFeatures();

		for (Cluster c : config.getClusters()) {
			// Each name word must appear in the lowercased text of the cluster's requirements.
			String text = config.getReqsOf(c.getID()).toString().toLowerCase();
			assertFalse(c.getName(), c.getName().startsWith("Feature "));
			for (String word : c.getName().split(" "))
				assertTrue(word + " not in " + text, text.contains(word));
		}
		assertEquals(0, out.list().length);
		return config;
	}
}
