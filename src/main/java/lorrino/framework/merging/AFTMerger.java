/*
 * Merges several configuration trees into the first one, which is changed in place and returned by
 * getDFT. Each tree gets a "Product Line" false root. Each later tree is walked from its root, and
 * its clusters are matched by trimmed name against the children of the same-named node in the
 * merged tree. An unmatched child's subtree is copied in, and a matched child raises its cluster's
 * occurrence count. Finally, any cluster counted in fewer trees than there are inputs is marked
 * optional.
 */
package lorrino.framework.merging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

public class AFTMerger {

	ArrayList<Configuration> afts;
	Configuration dft;
	
	/**
	 * The list must be non-empty, since its first element becomes the merge target.
	 */
	public AFTMerger(ArrayList<Configuration> afts) {
		this.afts = afts;
		// False roots and copied subtrees take new IDs, so the counter moves past every ID in use
		for (Configuration aft : afts)
			for (int id : aft.getClusterMap().keySet())
				Cluster.idCounter = Math.max(Cluster.idCounter, id + 1);
		this.dft = afts.get(0);
		this.dft.addFalseRoot("Product Line");
		// Counting starts after the false root is added, so the root starts at 1. Each later tree
		// then adds 1, so the root always reaches afts.size() and stays mandatory.
		this.initialiseOccurrences();
		for (int i = 1; i < afts.size(); i++) {
			Configuration nextAFT = afts.get(i);
			nextAFT.addFalseRoot("Product Line");
			dft.setOccurrence("Product Line", dft.getOccurrence("Product Line") + 1);
			Cluster top = nextAFT.getFalseRoot();
			dfsVisit(nextAFT, top);
		}
		
		this.setOptionality();
	}
	
	public Configuration getDFT() {
		return this.dft;
	}
	
	public void initialiseOccurrences() {
		Iterator<Integer> clustersIt = this.dft.getClusterMap().keySet().iterator();
		while (clustersIt.hasNext()) {
			dft.setOccurrence(clustersIt.next(), 1);
		}
	}
	
	public void setOptionality() {
		Iterator<Integer> clustersIt = this.dft.getClusterMap().keySet().iterator();
		while (clustersIt.hasNext()) {
			int i = clustersIt.next();
			Cluster c = this.dft.getClusterMap().get(i);
			int occurrence = this.dft.getOccurrence(i);
			// With three trees, a cluster found in two of them has occurrence 2 < 3 and becomes
			// optional. The flag is only ever set, never cleared.
			if (occurrence < afts.size()) {
				c.optional = true;
			}
		}

	}
	
	
	/**
	 * Children on the merged side are looked up by the name of top, which is a cluster of aft. If
	 * two merged children share a trimmed name, the later one wins in the map.
	 */
	public void dfsVisit(Configuration aft, Cluster top) {
		ArrayList<Cluster> dftChildren = this.dft.getChildrenOf(top.getName());
		System.out.println("dftChildren " + dftChildren);
		HashMap<String, Cluster> dftChildrenHash = new HashMap<String, Cluster>();
		Iterator<Cluster> dftChildrenIt = dftChildren.iterator();
		while (dftChildrenIt.hasNext()) {
			Cluster dftChild = dftChildrenIt.next();
			dftChildrenHash.put(dftChild.getName().trim(), dftChild);
		}
		ArrayList<Cluster> aftChildren = aft.getChildrenOf(top.getName());
		System.out.println("aftChildren " + aftChildren);
		// When either side has no children, nothing below this node is merged. Children of an aft
		// node that is a leaf in the merged tree are not copied.
		if ((aftChildren.size() > 0) && dftChildren.size() > 0) { // do not need to append leaf clusters

			HashSet<Cluster> difference = new HashSet<Cluster>();
			
			difference.addAll(aftChildren);
			
			Iterator<Cluster> aftChildrenIt = aftChildren.iterator();
			while (aftChildrenIt.hasNext()) {
				Cluster aftChild = aftChildrenIt.next();
				if(dftChildrenHash.containsKey(aftChild.getName().trim())) {
					difference.remove(aftChild);
				}
			}
			
			System.out.println("Difference: " + difference);
		
			// then append these difference clusters as subconfigurations to the DFT
			Iterator<Cluster> diffIt = difference.iterator();
			while (diffIt.hasNext()) {
				Cluster diffCl = diffIt.next();
				
				// Every cluster of the copied subtree starts at occurrence 1, so with more than
				// one input tree it ends up optional.
				Configuration subConfig = aft.getSubConfigOf(diffCl.getID(), false);
				dft.addSubConfig(dft.getID(top.getName()), subConfig);
				for (Cluster added : subConfig.getClusters()) {
					dft.setOccurrence(added.getID(), 1);
				}
	
			}
			
			HashSet<Cluster> intersect = new HashSet<Cluster>();

			
			aftChildrenIt = aftChildren.iterator();
			while (aftChildrenIt.hasNext()) {
				Cluster aftChild = aftChildrenIt.next();
				if(dftChildrenHash.containsKey(aftChild.getName().trim())) {
					intersect.add(aftChild);
				}
			}
			
			System.out.println("Intersection: " + intersect);

			Iterator<Cluster> intersectIt = intersect.iterator();
			while (intersectIt.hasNext()) {
				Cluster intersectCl = intersectIt.next();
				// The count goes on the matching merged cluster, but the recursion continues with
				// the aft cluster, whose name leads back to that same merged node.
				int dftID = dftChildrenHash.get(intersectCl.getName().trim()).getID();
				this.dft.setOccurrence(dftID, this.dft.getOccurrence(dftID) + 1);
				dfsVisit(aft, intersectCl);
			}
		}
		
		
		
	}

}
