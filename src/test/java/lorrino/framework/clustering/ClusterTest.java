/*
 * Checks Cluster's requirement sets and optionality: a cluster is mandatory once the distinct
 * documents of its chunks reach the given share of all documents, and merging, adding or removing
 * chunks recomputes that. It also covers strict subset and equivalence tests, removing
 * requirements by ID or text, and IDs and order taken from the shared counter.
 */
package lorrino.framework.clustering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import lsat.gui.ChunkAnalysisStruct;

/**
 * The rules of Cluster that the clustering rests on.
 */
public class ClusterTest {

	/**
	 * Builds a one-chunk cluster; the document name is made from the document number.
	 */
	private static Cluster single(int chunk, String text, int doc, int docs, double threshold) {
		return new Cluster(new ChunkAnalysisStruct(chunk, text, doc, "d" + doc + ".txt"), doc, docs, threshold);
	}

	@Test
	public void optionalityFollowsShareOfDistinctDocuments() {
		// One document of four is 0.25, below 0.5, so the cluster is optional; the text is kept
		// trimmed.
		Cluster a = single(0, "  The user shall log in.\n", 1, 4, 0.5);
		assertTrue(a.optional);
		assertEquals(new HashSet<String>(Arrays.asList("The user shall log in.")), a.getRequirements());
		assertEquals("The user shall log in.", a.getReqContents(0));

		// The same document 1 again, so still one document of four.
		Cluster sameDoc = single(1, "The user shall log out.", 1, 4, 0.5);
		a.mergeWith(sameDoc, 4, 0.5);
		assertTrue(a.optional);
		Cluster otherDoc = single(2, "The admin shall\nlog in.", 3, 4, 0.5);
		a.mergeWith(otherDoc, 4, 0.5);
		// two documents of four reach the threshold of 0.5
		assertFalse(a.optional);
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2)), a.getRequirementsInt());
		// The line break inside the text is kept as a space.
		assertEquals("The admin shall log in.", a.getReqContents(2));
		// the merged-in cluster is left as it was
		assertEquals(new HashSet<Integer>(Arrays.asList(2)), otherDoc.getRequirementsInt());

		Cluster b = single(5, "x", 2, 4, 0.75);
		b.addReq(6, 3, 4, 0.75, "y");
		// Documents 2 and 3 of four make 0.5, below 0.75.
		assertTrue(b.optional);
		// Documents 2, 3 and 4 make 0.75, which reaches the threshold.
		b.addReq(7, 4, 4, 0.75, "z");
		assertFalse(b.optional);
		// one document of one is mandatory
		assertFalse(single(8, "w", 1, 1, 0.5).optional);
	}

	@Test
	public void subsetEquivAndConnected() {
		Cluster ab = single(0, "a", 1, 1, 0.5);
		ab.addReq(1, 1, 1, 0.5, "b");
		Cluster abc = single(0, "a", 1, 1, 0.5);
		abc.addReq(1, 1, 1, 0.5, "b");
		abc.addReq(2, 1, 1, 0.5, "c");
		// ab2 holds the same chunks as ab, added in the other order.
		Cluster ab2 = single(1, "b", 1, 1, 0.5);
		ab2.addReq(0, 1, 1, 0.5, "a");
		Cluster d = single(3, "d", 1, 1, 0.5);

		assertTrue(ab.subsetOf(abc));
		assertFalse(abc.subsetOf(ab));
		// subsetOf is strict: equal sets give false, though equiv holds.
		assertFalse(ab.subsetOf(ab2));
		assertTrue(ab.equiv(ab2));
		assertFalse(ab.equiv(abc));
		assertFalse(abc.equiv(ab));
		assertTrue(ab.connectedTo(abc));
		assertFalse(d.connectedTo(abc));
		// An empty cluster is a subset of a non-empty one yet is connected to nothing, as it
		// shares no chunk.
		assertTrue(new Cluster().subsetOf(d));
		assertFalse(new Cluster().connectedTo(d));
	}

	@Test
	public void removeByIdOrText() {
		Cluster c = single(4, "a", 1, 1, 0.5);
		c.addReq(9, 1, 1, 0.5, "b");
		// Removal by ID gives false for an ID the cluster lacks; once an ID is removed, its text
		// goes with it.
		assertFalse(c.removeRequirement(5));
		assertTrue(c.removeRequirement(4));
		assertEquals(new HashSet<String>(Arrays.asList("b")), c.getRequirements());
		assertNull(c.getReqContents(4));
		// Removal by text matches only current texts; "a" went with chunk 4.
		assertFalse(c.removeRequirement("a"));
		assertTrue(c.removeRequirement("b"));
		assertTrue(c.getRequirementsInt().isEmpty());
		assertFalse(c.contains(9));

		// a removed chunk's document no longer counts: one document of two stays optional
		Cluster d = single(4, "a", 1, 2, 1.0);
		d.addReq(9, 2, 2, 1.0, "b");
		assertFalse(d.optional);
		d.removeRequirement(4);
		d.addReq(10, 2, 2, 1.0, "c");
		assertTrue(d.optional);
	}

	@Test
	public void textRequirementsTakeFreeIdsAndEmptyClusterTakesMemberships() {
		Cluster c = new Cluster();
		c.addReq(3, "x");
		// Text-only addReq takes an ID of its own, so the same text added twice takes two IDs:
		// three in all with chunk 3.
		c.addReq("b");
		c.addReq("b");
		assertEquals("x", c.getReqContents(3));
		assertEquals(3, c.getRequirementsInt().size());
		// A membership can be set on a cluster without chunks.
		c.setMembership("cost", 0.5);
		assertEquals(0.5, c.getMembership("cost"), 0);
	}

	@Test
	public void idsComeFromTheCounterAndOrderClusters() {
		Cluster.idCounter = 0;
		Cluster first = new Cluster();
		// Both constructors draw on the shared counter, so IDs follow creation order.
		Cluster second = single(0, "a", 1, 1, 0.5);
		assertEquals(0, first.getID());
		assertEquals(1, second.getID());
		assertEquals("Feature 0", first.getName());
		assertTrue(first.compareTo(second) < 0);
		second.setID(0);
		assertEquals(0, first.compareTo(second));
		// The default name follows the current ID, so it reads "Feature 0" after setID(0).
		assertEquals("Feature 0", second.getName());
	}
}
