package lorrino.framework.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;
import net.soltaria.tracing.core.RepositoryManager;
import net.soltaria.tracing.core.TraceLink;
import net.soltaria.tracing.core.TraceLinkType;
import net.soltaria.tracing.core.TraceWorkspace;
import net.soltaria.tracing.core.TraceableArtefact;
import net.soltaria.tracing.core.TraceableArtefactType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TraceLinkCreatorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void setUp() {
		System.setProperty("tracing.repository.dir", tmp.getRoot().getPath());
	}

	private Cluster cluster(String... reqs) {
		Cluster c = new Cluster();
		for (String r : reqs)
			c.addReq(r);
		return c;
	}

	private TraceableArtefact find(RepositoryManager rm, String name) {
		for (TraceableArtefact a : rm.getRepository().getArtefacts())
			if (a.getName().equals(name))
				return a;
		return null;
	}

	private List<String> targets(TraceableArtefact a, String linkType) {
		List<String> names = new ArrayList<String>();
		for (TraceLink l : a.getOutgoingLinks()) {
			assertEquals(linkType, l.getType().getName());
			for (TraceableArtefact t : l.getTargets())
				names.add(t.getName());
		}
		return names;
	}

	/** The job: features and requirements become artefacts, linked; a second run adds nothing. */
	@Test
	public void addLinksRecordsEachFeatureWithItsRequirementsOnce() throws Exception {
		Configuration config = new Configuration();
		Cluster leaf1 = cluster("The user logs in.");
		Cluster leaf2 = cluster("The user logs out.");
		Cluster root = cluster("The user logs in.", "The user logs out.");
		config.add(leaf1);
		config.add(leaf2);
		config.add(root);

		for (int run = 0; run < 2; run++) {
			new TraceLinkCreator("job").addLinks(config.getClusters());

			RepositoryManager rm = TraceWorkspace.getInstance().getRepositoryManager("job");
			assertEquals(5, rm.getRepository().getArtefacts().size());
			assertEquals(List.of("_The_user_logs_in."),
					targets(find(rm, "_Feature_" + leaf1.getID()), "ArborCraftLink"));
			assertEquals(List.of("_The_user_logs_out."),
					targets(find(rm, "_Feature_" + leaf2.getID()), "ArborCraftLink"));
			List<String> rootTargets = targets(find(rm, "_Feature_" + root.getID()), "ArborCraftLink");
			assertEquals(2, rootTargets.size());
			assertTrue(rootTargets.containsAll(List.of("_The_user_logs_in.", "_The_user_logs_out.")));
			assertTrue(find(rm, "_The_user_logs_in.").getOutgoingLinks().isEmpty());
		}

		// The file names each artefact with its type: requirements are of the first type, features
		// of the second.
		List<String> lines = Files.readAllLines(new File(tmp.getRoot(), "job.trace").toPath());
		assertEquals("artefactType\tTextualRequirement\t\\0", lines.get(0));
		assertEquals("artefactType\tFeature\t\\0", lines.get(1));
		assertEquals("linkType\tArborCraftLink\t\\0", lines.get(2));
		assertTrue(lines.contains("artefact\t1\t_Feature_" + root.getID()));
		assertTrue(lines.contains("artefact\t0\t_The_user_logs_out."));
		assertEquals(12, lines.size());
	}

	/** Types and artefacts are looked up by name, also after the repository is opened again. */
	@Test
	public void typesAndArtefactsAreFoundAgainByName() {
		TraceHelper.setATFRepository("names");
		TraceableArtefactType type = TraceHelper.createElementTypeOnATF("Feature");
		assertSame(type, TraceHelper.createElementTypeOnATF("Feature"));
		TraceHelper.createLinkTypeOnATF("L");
		TraceHelper.createLinkTypeOnATF("L");
		TraceableArtefact a = TraceHelper.createElementOnATF("_a", type);
		assertSame(a, TraceHelper.createElementOnATF("_a", type));
		assertSame(a, new ATFUtils().createElementOnATF("_a", type, TraceHelper.repository_manager));
		assertEquals(null, TraceHelper.existsArtefact("_b"));

		TraceHelper.setATFRepository("names");
		RepositoryManager rm = TraceHelper.repository_manager;
		TraceableArtefactType again = ATFUtils.createElementTypeOnATF("Feature", rm);
		assertEquals("Feature", again.getName());
		assertSame(again, rm.getTypeManager().findArtefactTypeByName("Feature"));
		assertNotNull(rm.getTypeManager().findLinkTypeByName("L"));
		assertEquals(null, rm.getTypeManager().findLinkTypeByName("M"));
		TraceableArtefact found = TraceHelper.existsArtefact("_a");
		assertEquals("_a", found.getName());
		assertSame(found, TraceHelper.createElementOnATF("_a", again));
		assertEquals(1, rm.getQueryManager().queryOnArtefacts().execute().size());
	}

	/** A link exists only from its source to its target and with its own type. */
	@Test
	public void existsLinkOnATFMatchesDirectionTargetAndType() {
		TraceHelper.setATFRepository("links");
		TraceableArtefactType type = TraceHelper.createElementTypeOnATF("T");
		TraceHelper.createLinkTypeOnATF("L");
		TraceHelper.createLinkTypeOnATF("M");
		RepositoryManager rm = TraceHelper.repository_manager;
		TraceLinkType l = rm.getTypeManager().findLinkTypeByName("L");
		TraceLinkType m = rm.getTypeManager().findLinkTypeByName("M");
		TraceableArtefact x = TraceHelper.createElementOnATF("x", type);
		TraceableArtefact y = TraceHelper.createElementOnATF("y", type);
		TraceableArtefact z = TraceHelper.createElementOnATF("z", type);
		assertFalse(TraceHelper.existsLinkOnATF(x, y, l));

		TraceHelper.createLinkOnATF(x, y, "L");
		ATFUtils atfu = new ATFUtils();
		atfu.createLinkOnATF(x, y, "L", rm);
		assertEquals(1, x.getOutgoingLinks().size());
		assertTrue(atfu.existsLinkOnATF(x, y, l));
		assertTrue(TraceHelper.existsLinkOnATF(x, y, l));
		assertFalse(TraceHelper.existsLinkOnATF(x, y, m));
		assertFalse(TraceHelper.existsLinkOnATF(y, x, l));
		assertFalse(TraceHelper.existsLinkOnATF(x, z, l));

		atfu.createLinkOnATF(x, y, "M", rm);
		assertEquals(2, x.getOutgoingLinks().size());
	}
}
