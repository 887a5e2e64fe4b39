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
	static final String[] PARAGRAPHS = { SENTENCES[0] + "\n" + SENTENCES[1], SENTENCES[2] + "\n" + SENTENCES[3] };

	@Test
	public void namesClustersFromTheirRequirementsWordsAndRemovesWorkFiles() throws Exception {
		File reqs = new File(tmp.newFolder("v1.0"), "reqs.txt");
		Files.write(reqs.toPath(), (PARAGRAPHS[0] + "\n\n" + PARAGRAPHS[1] + "\n").getBytes("UTF-8"));
		File out = tmp.newFolder("v1.0", "reqs");
		SystemFacade facade = SystemFacade.getInstance();
		facade.sendInputFileToWMATRIX(reqs);

		nameAndCheck(reqs, out, facade.getTaggedFileName(), SENTENCES, 1);
		nameAndCheck(reqs, out, facade.getTaggedFileName(), PARAGRAPHS, -3);
	}

	private void nameAndCheck(File reqs, File out, String tagged, String[] chunks, int sentences) {
		Cluster.idCounter = 0;
		Configuration config = new Configuration();
		for (int i = 0; i < chunks.length; i++) {
			Cluster c = new Cluster();
			c.addReq(i, chunks[i]);
			config.add(c);
			config.addReq(c.getID(), chunks[i]);
			config.addClusterToLevel(c, 0);
		}
		Cluster parent = new Cluster();
		parent.addReq(0, chunks[0]);
		parent.addReq(1, chunks[1]);
		config.add(parent);
		config.addClusterToLevel(parent, 1);

		new FeatureNamer(reqs.getPath(), config, false, true, "/", tagged, sentences).nameFeatures();

		for (Cluster c : config.getClusters()) {
			String text = config.getReqsOf(c.getID()).toString().toLowerCase();
			assertFalse(c.getName(), c.getName().startsWith("Feature "));
			for (String word : c.getName().split(" "))
				assertTrue(word + " not in " + text, text.contains(word));
		}
		assertEquals(0, out.list().length);
	}
}
