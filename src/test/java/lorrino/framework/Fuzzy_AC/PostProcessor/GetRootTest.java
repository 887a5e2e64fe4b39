/*
 * Checks that PostProcessor and ExhaustiveStrategy give a configuration with several orphans one
 * root, and that a root made once is found again rather than made twice.
 */
package lorrino.framework.Fuzzy_AC.PostProcessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

import lorrino.framework.Configuration;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyReqsModel;
import lorrino.framework.Fuzzy_AC.Optimizer.ExhaustiveStrategy;
import lorrino.framework.clustering.Cluster;

public class GetRootTest {

	/**
	 * Two single-requirement clusters on level 0 with no links, so both are orphans.
	 */
	static Configuration twoOrphans() {
		Configuration c = new Configuration();
		for (int i = 0; i < 2; i++) {
			Cluster cl = new Cluster();
			cl.addReq("r" + i);
			c.add(cl);
			c.addClusterToLevel(cl, 0);
		}
		return c;
	}

	/** A clustering that stops below one root gets one, and it stays the one orphan the later steps find. */
	@Test
	public void aRootMadeForSeveralOrphansIsTheOnlyOrphanAfterwards() {
		Configuration c = twoOrphans();
		// GetRoot is called here with no fuzzy model given.
		Cluster root = new PostProcessor((FuzzyReqsModel) null).GetRoot(c);
		assertEquals(Arrays.asList(root), c.getOrphans());
		assertEquals(2, c.getChildrenOf(root.getID()).size());
		// ExhaustiveStrategy returns the root already there instead of adding another.
		assertSame(root, new ExhaustiveStrategy().GetRoot(c));

		Configuration d = twoOrphans();
		// On a fresh configuration ExhaustiveStrategy makes the single root itself.
		Cluster other = new ExhaustiveStrategy().GetRoot(d);
		assertEquals(Arrays.asList(other), d.getOrphans());
	}
}
