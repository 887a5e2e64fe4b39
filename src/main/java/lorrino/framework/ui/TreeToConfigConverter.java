/*
 * Turns a Swing tree model into a Configuration of clusters arranged in levels, with leaves at
 * level 0. convert walks the nodes in reverse breadth-first order, so every node is handled after
 * its descendants. Each leaf becomes a one-requirement cluster on level 0, and each inner node
 * becomes a named cluster linked from its children's clusters. The configuration is made once in
 * the constructor, so each call to convert adds to the same object.
 */
package lorrino.framework.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

public class TreeToConfigConverter {
	DefaultTreeModel tree;
	Configuration config;
	
	public TreeToConfigConverter(){
		config = new Configuration();
	}
	
	public Configuration convert(DefaultTreeModel treeModel){
		this.tree = treeModel;
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) this.tree.getRoot();
		//config will have levels starting from bottom
		Cluster rootCl = new Cluster();
		config.add(rootCl);
		// Breadth-first order puts every node after its ancestors. Reversing it at 35 makes child
		// clusters exist before their parent looks them up.
		Enumeration<DefaultMutableTreeNode> bfchildren = (Enumeration) root.breadthFirstEnumeration();
		ArrayList<DefaultMutableTreeNode> revbfchildren = new ArrayList<DefaultMutableTreeNode>();
		//reverse the order so that leaves are on 0 level
		while (bfchildren.hasMoreElements()){
			revbfchildren.add(bfchildren.nextElement());
		}
		Collections.reverse(revbfchildren);
		Iterator<DefaultMutableTreeNode> childrenIt = revbfchildren.iterator();
		while(childrenIt.hasNext()) {
			DefaultMutableTreeNode child = childrenIt.next();
			//if leaf then make a single cluster for it
			if(child.isLeaf()){
				Cluster leaf = new Cluster();
				leaf.addReq(child.toString());
				DefaultMutableTreeNode parent = (DefaultMutableTreeNode) child.getParent();
				// A feature's single requirement stands for that feature; a leaf with siblings is its own
				leaf.setName(parent.getChildCount() == 1 ? parent.toString() : child.toString());
				config.add(leaf);
				config.addReq(leaf.getID(), child.toString());
				config.addClusterToLevel(leaf, 0);
			} else 
			if (!config.contains(child.toString())){
				Cluster next = new Cluster();
				next.setName(child.toString());
				config.add(next);
				// getDepth is the longest path from this node down to a leaf. A node whose
				// children are all leaves goes on level 1, and a node with a leaf two steps down
				// goes on level 2.
				config.addClusterToLevel(next, child.getDepth());

				Enumeration<DefaultMutableTreeNode> grandchild = (Enumeration) child.children();
				while (grandchild.hasMoreElements()){
					DefaultMutableTreeNode gc = grandchild.nextElement();
						// Child clusters are found by name, so this lookup depends on the children
						// having been added earlier in the reversed order.
						config.addLink(config.getID(gc.toString()), next.getID());
				}
			}
		}
		return config;
	}
}
