/*
 * Tests that trace links built from a clustering end up in a named repository, and tests the
 * find-or-create helpers of TraceHelper and ATFUtils. setUp points the repository folder at a
 * fresh temporary directory before each test, so the trace file a job writes can be read back from
 * there. The first test runs LSA and clustering over a four-paragraph text and links it twice
 * through two creators. It then checks both the in-memory repository and the lines of job.trace.
 * The other tests create types, artefacts and links twice and assert that the second call finds
 * the existing one instead of adding another.
 */
package lorrino.framework.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;
import lorrino.framework.clustering.HACImpl;
import lsat.lsa.LSAResults;
import lsat.structures.DocumentClass;
import lsat.structures.Project;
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
		// Set before any repository is opened, so every repository in the test is stored under the
		// temporary folder that job.trace is read from later.
		System.setProperty("tracing.repository.dir", tmp.getRoot().getPath());
	}

	/**
	 * Linear scan by exact name that returns null when nothing matches, so a missing feature
	 * surfaces as a NullPointerException inside targets.
	 */
	private TraceableArtefact find(RepositoryManager rm, String name) {
		for (TraceableArtefact a : rm.getRepository().getArtefacts())
			if (a.getName().equals(name))
				return a;
		return null;
	}

	/**
	 * Collects the target names of every outgoing link and asserts each link's type on the way;
	 * duplicates are kept so a caller can compare list size with set size to catch a link recorded
	 * twice.
	 */
	private List<String> targets(TraceableArtefact a, String linkType) {
		List<String> names = new ArrayList<String>();
		for (TraceLink l : a.getOutgoingLinks()) {
			assertEquals(linkType, l.getType().getName());
			for (TraceableArtefact t : l.getTargets())
				names.add(t.getName());
		}
		return names;
	}

	/** The job: features and requirements of a clustering become linked artefacts; a second run adds nothing. */
	@Test
	public void addLinksRecordsEachFeatureWithItsRequirementsOnce() throws Exception {
		File doc = tmp.newFile("reqs.txt");
		Files.write(doc.toPath(), ("The user shall log in with a password.\n\nThe user shall reset the password.\n\n"
				+ "The system shall print the sales report.\n\nThe printer prints the monthly sales report.\n").getBytes("UTF-8"));
		Project project = new Project();
		project.addDocumentClass(new DocumentClass(doc.getPath()));
		// Resets the static counter so cluster IDs start from 0 whatever test ran earlier in the
		// same JVM.
		Cluster.idCounter = 0;
		// The -3 mode chunks the file by paragraph, giving four requirement chunks to cluster.
		Configuration config = new HACImpl(new LSAResults(project, -3), 3, 0.1, 1, 0.5).performHAC();
		TraceLinkCreator creator = new TraceLinkCreator("job");
		creator.addLinks(config.getClusters());
		// A second creator for the same job name works on the same repository; the size checks
		// below show it adds no duplicate artefacts or links.
		new TraceLinkCreator("job").addLinks(config.getClusters());

		RepositoryManager rm = TraceWorkspace.getInstance().getRepositoryManager("job");
		Set<String> reqs = new HashSet<String>();
		int links = 0;
		for (Cluster c : config.getClusters()) {
			Set<String> expected = new HashSet<String>();
			for (String r : c.getRequirements())
				expected.add(creator.removeSpaces(r));
			// Names are looked up through removeSpaces, the same transform the creator applies, so
			// feature and requirement names must match it exactly.
			List<String> targets = targets(find(rm, creator.removeSpaces(c.getName())), "ArborCraftLink");
			assertEquals(expected, new HashSet<String>(targets));
			// Set equality alone would hide duplicates; equal sizes show each requirement is
			// linked once per feature despite the second run.
			assertEquals(expected.size(), targets.size());
			reqs.addAll(expected);
			links += targets.size();
		}
		// More than four clusters over four distinct requirements means some clusters are inner
		// features; a requirement artefact such as the reset sentence has no outgoing links,
		// because links only run from features to requirements.
		assertTrue(config.getClusters().size() > 4);
		assertEquals(4, reqs.size());
		assertTrue(find(rm, "_The_user_shall_reset_the_password.").getOutgoingLinks().isEmpty());

		// The file names each artefact with its type: requirements are of the first type, features
		// of the second; one link a line.
		List<String> lines = Files.readAllLines(new File(tmp.getRoot(), "job.trace").toPath());
		// The declarations come first and in this order, so requirement artefacts refer to type
		// index 0, features to index 1, and links to link type 0.
		assertEquals(List.of("artefactType\tTextualRequirement\t\\0", "artefactType\tFeature\t\\0",
				"linkType\tArborCraftLink\t\\0"), lines.subList(0, 3));
		assertEquals(config.getClusters().size(), count(lines, "artefact\t1\t"));
		assertEquals(4, count(lines, "artefact\t0\t"));
		assertEquals(links, count(lines, "link\t0\t"));
		// Three type lines, one artefact line per cluster, four requirement lines and one line per
		// link; for example 6 clusters and 8 links would give 21 lines.
		assertEquals(3 + config.getClusters().size() + 4 + links, lines.size());
	}

	/**
	 * Counts lines that start with the prefix; artefact lines carry their type index right after
	 * the tag, so the prefix selects one type.
	 */
	private int count(List<String> lines, String prefix) {
		int n = 0;
		for (String l : lines)
			if (l.startsWith(prefix))
				n++;
		return n;
	}

	/** Types and artefacts are looked up by name, also after the repository is opened again. */
	@Test
	public void typesAndArtefactsAreFoundAgainByName() {
		// Selecting the repository by name makes TraceHelper.repository_manager refer to it for
		// all the static helpers below.
		TraceHelper.setATFRepository("names");
		TraceableArtefactType type = TraceHelper.createElementTypeOnATF("Feature");
		// Asking for an existing type returns the same instance, not a second type with that name.
		assertSame(type, TraceHelper.createElementTypeOnATF("Feature"));
		// Creating link type L twice must not fail, and the later lookup of L still finds it.
		TraceHelper.createLinkTypeOnATF("L");
		TraceHelper.createLinkTypeOnATF("L");
		TraceableArtefact a = TraceHelper.createElementOnATF("_a", type);
		assertSame(a, TraceHelper.createElementOnATF("_a", type));
		// The instance-based ATFUtils helper sees the same artefact when given the shared
		// repository manager.
		assertSame(a, new ATFUtils().createElementOnATF("_a", type, TraceHelper.repository_manager));
		assertEquals(null, TraceHelper.existsArtefact("_b"));

		// Selecting the same name again reopens the repository; the lookups below check that
		// types, link types and the artefact are still found by name.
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
		// Exactly one artefact remains, although _a was requested four times.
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
		// These are the registered type objects that existsLinkOnATF compares against.
		TraceLinkType l = rm.getTypeManager().findLinkTypeByName("L");
		TraceLinkType m = rm.getTypeManager().findLinkTypeByName("M");
		TraceableArtefact x = TraceHelper.createElementOnATF("x", type);
		TraceableArtefact y = TraceHelper.createElementOnATF("y", type);
		TraceableArtefact z = TraceHelper.createElementOnATF("z", type);
		assertFalse(TraceHelper.existsLinkOnATF(x, y, l));

		// The same link requested through both helpers is stored only once, as the outgoing link
		// count shows.
		TraceHelper.createLinkOnATF(x, y, "L");
		ATFUtils atfu = new ATFUtils();
		atfu.createLinkOnATF(x, y, "L", rm);
		assertEquals(1, x.getOutgoingLinks().size());
		assertTrue(atfu.existsLinkOnATF(x, y, l));
		assertTrue(TraceHelper.existsLinkOnATF(x, y, l));
		assertFalse(TraceHelper.existsLinkOnATF(x, y, m));
		assertFalse(TraceHelper.existsLinkOnATF(y, x, l));
		assertFalse(TraceHelper.existsLinkOnATF(x, z, l));

		// Same source and target but another type counts as a distinct link, so a second outgoing
		// link appears.
		atfu.createLinkOnATF(x, y, "M", rm);
		assertEquals(2, x.getOutgoingLinks().size());
	}
}
