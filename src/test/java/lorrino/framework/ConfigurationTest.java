/*
 * Checks how Configuration keeps its cluster tree: parent links by ID, clusters grouped by level,
 * orphans (clusters with no parent in the configuration), XOR groups of children, copied
 * sub-configurations and the dot output. Every test starts from the seven-cluster tree that build
 * lays out, with IDs 0 to 6 equal to the array indices. Most tests change the tree through one
 * call and read it back through getParentOf, getChildrenOf, getOrphans and the level queries.
 */
package lorrino.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lorrino.framework.clustering.Cluster;

/**
 * The rules of Configuration that the clustering rests on: links, levels, orphans,
 * sub-configurations and XOR groups. The tree is laid out as HACImpl lays it: single-requirement
 * clusters on level 0, merged ones above, each linked under the smallest cluster that holds it.
 */
public class ConfigurationTest {

	/**
	 * A fresh folder for each test holds the dot file that printConfig writes.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Configuration config;
	/** c[0..3] hold one requirement each (level 0), c[4] = {0,1}, c[5] = {2,3} (level 1), c[6] all (level 2) */
	private Cluster[] c;

	@Before
	public void build() {
		// Resetting the shared counter gives c[i] the ID i, which the addLink calls and every
		// numeric ID in these tests rely on.
		Cluster.idCounter = 0;
		config = new Configuration();
		c = new Cluster[7];
		for (int i = 0; i < 7; i++) {
			c[i] = new Cluster();
			config.add(c[i]);
		}
		for (int i = 0; i < 4; i++) {
			// Even requirements go to document 1 and odd ones to document 2 of two, at threshold
			// 0.5.
			c[i].addReq(i, 1 + i % 2, 2, 0.5, "req " + i);
			config.addReq(i, "req " + i);
			config.addClusterToLevel(c[i], 0);
			// Each requirement is also added to its level-1 parent (4 + i / 2, so 4 for i = 0 or 1
			// and 5 for i = 2 or 3) and to the root, so a parent holds the union of its children's
			// requirements.
			c[4 + i / 2].addReq(i, 1 + i % 2, 2, 0.5, "req " + i);
			c[6].addReq(i, 1 + i % 2, 2, 0.5, "req " + i);
			config.addLink(i, 4 + i / 2);
		}
		// Only c[0] is named; the others keep the default "Feature " plus ID, which some checks
		// use to look clusters up by name.
		c[0].setName("Login");
		config.addClusterToLevel(c[4], 1);
		config.addClusterToLevel(c[5], 1);
		config.addClusterToLevel(c[6], 2);
		config.addLink(4, 6);
		config.addLink(5, 6);
	}

	private static List<Cluster> list(Cluster... cs) {
		return Arrays.asList(cs);
	}

	/**
	 * Comparing as sets keeps the checks independent of the order in which Configuration returns
	 * clusters.
	 */
	private static HashSet<Cluster> set(List<Cluster> cs) {
		return new HashSet<Cluster>(cs);
	}

	@Test
	public void linksLevelsAndOrphans() {
		assertSame(c[6], config.getParentOf(4));
		assertNull(config.getParentOf(6));
		assertEquals(set(list(c[0], c[1])), set(config.getChildrenOf(4)));
		assertEquals(set(list(c[0], c[1])), set(config.getChildrenOf("Feature 4")));
		// The root's subtree holds every other cluster but not the root itself.
		assertEquals(set(list(c[0], c[1], c[2], c[3], c[4], c[5])), set(config.getSubtreeOf(6)));
		assertEquals(2, config.getLevel(c[6]));
		// An unknown name and the name of cluster 0 both give 0, so only contains tells a real
		// match apart.
		assertEquals(0, config.getID("no such feature"));
		assertEquals(0, config.getID("Login"));
		assertTrue(config.contains("Login"));
		// Sorting first keeps the check independent of the order getReqsOf returns texts in.
		assertEquals(Arrays.asList("req 2", "req 3"), sortedReqs(5));
		assertEquals(list(c[6]), config.getOrphans());

		// a parent that is not in the configuration leaves its child an orphan
		config.addLink(6, 99);
		assertEquals(list(c[6]), config.getOrphans());

		// emptied levels are dropped
		config.removeClusterFromLevel(c[6], 2);
		assertTrue(config.getClustersAtLevel(2).isEmpty());
		// The level map is read only after getOrphans has run, so the check holds whichever of the
		// two calls drops the empty level.
		config.getOrphans();
		assertFalse(config.getLevelMap().containsKey(2));

		Cluster fresh = new Cluster();
		// replaceLinks is called before fresh is even added: c[4]'s children then point to fresh,
		// fresh takes c[4]'s place under c[6], and ID 4 is left with no parent.
		config.replaceLinks(c[4], fresh);
		config.add(fresh);
		assertSame(fresh, config.getParentOf(0));
		assertSame(c[6], config.getParentOf(fresh.getID()));
		assertNull(config.getParentOf(4));
	}

	private List<String> sortedReqs(int id) {
		ArrayList<String> reqs = config.getReqsOf(id);
		// Sorts the returned list in place, in natural string order.
		reqs.sort(null);
		return reqs;
	}

	@Test
	public void removeUnlinksAndRemoveSubConfigTakesDescendants() {
		ArrayList<Cluster> group = new ArrayList<Cluster>(list(c[0], c[1]));
		// The XOR group is set first so the test can see that removing its owner clears it as
		// well.
		config.addXORChildren(4, group);
		config.remove(c[4]);
		assertFalse(config.contains(4));
		// Removing c[4] leaves its children without a parent, next to the root c[6].
		assertEquals(set(list(c[0], c[1], c[6])), set(config.getOrphans()));
		assertTrue(config.getXORChildren(4).isEmpty());
		// remove also takes the cluster off its level, leaving c[5] alone on level 1.
		assertEquals(list(c[5]), config.getClustersAtLevel(1));

		// Removing the subtree of 6 takes c[6], c[5], c[2] and c[3]; c[0] and c[1] stay because
		// their link upward went with c[4].
		config.removeSubConfig(6);
		assertEquals(set(list(c[0], c[1])), set(config.getOrphans()));
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1)), config.getClusterMap().keySet());

		// a cluster on no level, in a configuration without level 0
		Configuration upper = new Configuration();
		Cluster loose = new Cluster();
		upper.add(loose);
		upper.remove(loose);
		assertFalse(upper.contains(loose.getID()));
	}

	@Test
	public void xorGroupsLinkAndPlaceTheirMembers() {
		Cluster alt = new Cluster();
		Cluster alt2 = new Cluster();
		ArrayList<Cluster> group = new ArrayList<Cluster>(list(c[1], alt, alt2));
		// The owner is given by its default name; the group holds c[1], until now under c[4], and
		// two new clusters.
		config.addXORChildren("Feature 5", group);
		assertEquals(Arrays.asList(group), config.getXORChildren(5));
		// Adding a group links each member to its owner, which moves c[1] from c[4] to c[5].
		assertSame(c[5], config.getParentOf(1));
		assertSame(c[5], config.getParentOf(alt.getID()));
		// a new member goes on a new level above the existing ones, an existing one stays
		assertEquals(4, config.getLevel(alt));
		// Both new members land on the same level.
		assertEquals(4, config.getLevel(alt2));
		assertEquals(0, config.getLevel(c[1]));
		// removeXORChildren reports whether a group was there: true the first time, false once it
		// is gone.
		assertTrue(config.removeXORChildren(5));
		assertFalse(config.removeXORChildren(5));
		assertTrue(config.getXORChildren(5).isEmpty());
	}

	@Test
	public void subConfigIsCopiedAndAttachedElsewhere() {
		// Set so the copy can be checked for keeping the flag.
		c[0].optional = true;
		config.addXORChildren(4, new ArrayList<Cluster>(list(c[0], c[1])));
		// With false, the copy's root gets an ID the original lacks; with true, as below, the IDs
		// 0, 1 and 4 are kept.
		Configuration sub = config.getSubConfigOf(4, false);

		assertEquals(3, sub.getClusters().size());
		assertEquals(1, sub.getOrphans().size());
		Cluster root = sub.getOrphans().get(0);
		assertFalse(config.contains(root.getID()));
		// The root copy keeps c[4]'s level 1 and the texts of both its children.
		assertEquals(1, sub.getLevel(root));
		assertEquals(new HashSet<String>(Arrays.asList("req 0", "req 1")), root.getRequirements());
		List<Cluster> kids = sub.getChildrenOf(root.getID());
		assertEquals(2, kids.size());
		// The copied XOR group has the same members as the copied children, so group and links
		// refer to the same copies.
		assertEquals(set(kids), set(sub.getXORChildren(root.getID()).get(0)));
		Cluster login = sub.getClusterMap().get(sub.getID("Login"));
		assertTrue(kids.contains(login));
		assertTrue(login.optional);
		assertEquals(new HashSet<String>(Arrays.asList("req 0")), login.getRequirements());

		Configuration kept = config.getSubConfigOf(4, true);
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 4)), kept.getClusterMap().keySet());
		assertSame(kept.getClusterMap().get(4), kept.getParentOf(0));

		// attach the copy below cluster 5
		config.addSubConfig(5, sub);
		// The copy's root is linked under c[5] and brings its children and XOR group along, so
		// c[6] stays the one orphan.
		assertSame(c[5], config.getParentOf(root.getID()));
		assertEquals(set(kids), set(config.getChildrenOf(root.getID())));
		assertEquals(1, config.getXORChildren(root.getID()).size());
		assertEquals(list(c[6]), config.getOrphans());
		assertTrue(config.getClustersAtLevel(1).contains(root));
	}

	@Test
	public void falseRootGoesAboveTheTopLevel() {
		// The new named cluster becomes the parent of the old single orphan c[6].
		config.addFalseRoot("Product Line");
		Cluster top = config.getFalseRoot();
		assertEquals("Product Line", top.getName());
		assertSame(top, config.getParentOf(6));
		assertEquals(list(top), config.getOrphans());
		assertEquals(set(list(c[4], c[5])), set(config.getChildrenOf("Feature 6")));

		// levels keyed from 1, as the fuzzy post-processing places a new root
		Configuration one = new Configuration();
		Cluster only = new Cluster();
		one.add(only);
		one.addClusterToLevel(only, 1);
		one.addFalseRoot("Product Line");
		// The new root is linked above the one cluster though the configuration has no level 0.
		assertSame(one.getFalseRoot(), one.getParentOf(only.getID()));
	}

	@Test
	public void dotFileShowsNodesAndOptionalLinks() throws Exception {
		c[1].optional = true;
		// c[1] is made optional and c[5] given an XOR group, so the output can be checked for both
		// markings.
		config.addXORChildren(5, new ArrayList<Cluster>(list(c[2], c[3])));
		File dot = new File(tmp.getRoot(), "c.dot");
		config.printConfig(dot.getPath());
		String text = new String(Files.readAllBytes(dot.toPath()));
		assertTrue(text, text.startsWith("digraph C {"));
		assertTrue(text, text.trim().endsWith("}"));
		// A node's label is its ID, a dot and its name.
		assertTrue(text, text.contains("0[label=\"0. Login\"];"));
		assertTrue(text, text.contains("5[label=\"5. Feature 5\" color=lightgray, style=filled];"));
		// Edges run from child to parent; the optional c[1] gets the odot tail, while the
		// mandatory c[0] gets a plain edge.
		assertTrue(text, text.contains("1->4[arrowtail=odot];"));
		assertTrue(text, text.contains("0->4;"));
		assertTrue(text, text.contains("4->6;"));
	}
}
