/*
 * Converts an edited tree into a Configuration and checks that every link joins clusters that
 * exist in the new model, and that requirements and parents survive. The tree has one top group,
 * two features that each hold one requirement leaf, and an empty node added beside them.
 */
package lorrino.framework.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

import org.junit.Test;

public class TreeToConfigConverterTest {

	/** After a Process run cluster IDs no longer start at 0, and Add puts a leaf beside features: every link must join clusters of the new model. */
	@Test
	public void editedTreeLinksExistingClusters() {
		// A nonzero start mimics IDs left over from an earlier run, so the converter cannot assume
		// IDs begin at 0.
		Cluster.idCounter = 40;
		DynamicTree tree = new DynamicTree();
		DefaultMutableTreeNode shop = tree.addObject(null, "shop", true);
		DefaultMutableTreeNode pay = tree.addObject(shop, "pay invoice", true);
		tree.addObject(pay, "The customer shall pay the invoice.", false);
		DefaultMutableTreeNode print = tree.addObject(shop, "print receipt", true);
		tree.addObject(print, "The clerk shall print a receipt.", false);
		tree.addObject(shop, "New Node 1", true);

		Configuration config = new TreeToConfigConverter().convert(tree.treeModel);

		// Each entry maps one cluster ID to another; both ends must belong to this configuration.
		for (Map.Entry<Integer, Integer> link : config.getLinks().entrySet()) {
			assertTrue(config.contains(link.getKey()));
			assertTrue(config.contains(link.getValue()));
		}
		int payID = config.getID("pay invoice");
		assertEquals("The customer shall pay the invoice.", config.getReq(payID));
		assertEquals("shop", config.getParentOf(payID).getName());
		assertEquals("shop", config.getParentOf(config.getID("print receipt")).getName());
		assertEquals("shop", config.getParentOf(config.getID("New Node 1")).getName());
		// A node added under null gets Root Node as its parent in the configuration.
		assertEquals("Root Node", config.getParentOf(config.getID("shop")).getName());
	}
}
