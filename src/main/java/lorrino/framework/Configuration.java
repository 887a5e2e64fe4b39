package lorrino.framework;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import lorrino.framework.clustering.Cluster;

/**
 * Holds a tree of Clusters. linkMap maps each child ID to one parent ID, so a Cluster has at most
 * one parent. Levels are integer keys whose lists may hold any Clusters, and XOR groups are kept
 * per parent ID.
 */
public class Configuration {
	
	/** A collection of Clusters that make up this Configuration */
	public TreeSet<Cluster> clusterList;
	
	/** A map of Cluster IDs to Cluster instances. */
	HashMap<Integer,Cluster> clusterMap;

	/** A map of links connecting clusters to parent clusters. key: child ID, value: parent ID. */
	HashMap<Integer, Integer> linkMap;
	
	/** A map of the clusters at each level. key: level, value: ArrayList of clusters. */
	HashMap<Integer, ArrayList<Cluster>> levelMap;

	/** A map of requirement IDs to requirement strings. key: reqID, value: string. */
	HashMap<Integer, String> reqMap;
	
	/** A map of Cluster ID to number of occurrences a Cluster has in a configuration. key: cluster ID, value: number of occurrences. */
	HashMap<Integer, Integer> occurrenceMap;
	
	public Configuration() {
		clusterList = new TreeSet<Cluster>();
		linkMap = new HashMap<Integer, Integer>();
		clusterMap = new HashMap<Integer, Cluster>();
		levelMap = new HashMap<Integer, ArrayList<Cluster>>();
		reqMap = new HashMap<Integer, String>();
		occurrenceMap = new HashMap<Integer, Integer>();
		// xorChildren is declared further down but must be created here, because printConfig,
		// remove and getXORChildren read it.
		xorChildren = new HashMap<Integer, ArrayList<ArrayList<Cluster>>>();
	}
	
	/*
	 * Removes any empty levels from the level map.
	 */
	public void trimLevels() {
		Iterator<Integer> levelIt = levelMap.keySet().iterator();
		
		while (levelIt.hasNext()) {
			if (levelMap.get(levelIt.next()).size() == 0) {
				// Removing through the iterator lets the key set shrink while it is walked. Empty
				// lists are left behind by removeClusterFromLevel.
				levelIt.remove();
			}
		}
	}
	
	/**
	 * Returns all Clusters in the level map that have no parent.
	 */
	public ArrayList<Cluster> getOrphans() {
		ArrayList<Cluster> orphans = new ArrayList<Cluster>();
		ArrayList<Cluster> all = new ArrayList<Cluster>();
		// Dropping empty levels here changes this Configuration's levelMap as a side effect.
		trimLevels();

		Iterator<Integer> levelIt = levelMap.keySet().iterator();
		
		while (levelIt.hasNext()) {
			int level = levelIt.next();
			all.addAll(levelMap.get(level));
		}
		
		Iterator<Cluster> clusterIt = all.iterator();
		
		while (clusterIt.hasNext()) {
			Cluster next = clusterIt.next();
			// A Cluster counts as an orphan when it has no link, or when its parent ID is not in
			// clusterMap.
			if (getParentOf(next.getID()) == null) {
				orphans.add(next);
			}
		}

		return orphans;
	}
	
	/**
	 * Adds a new Cluster with the given name on a new level above the existing ones.
	 */
	public void addFalseRoot(String name) {
		Cluster falseRoot = new Cluster();
		falseRoot.setName(name);
		clusterList.add(falseRoot);
		clusterMap.put(falseRoot.getID(), falseRoot);
		// Trimming first makes levelMap.size() count only non-empty levels.
		trimLevels();
		ArrayList<Cluster> newLevel = new ArrayList<Cluster>();
		// The top level is the highest key, whether the levels are keyed from 0 or from 1.
		ArrayList<Cluster> topLevel = levelMap.isEmpty() ? null : levelMap.get(Collections.max(levelMap.keySet()));
		newLevel.add(falseRoot);
		// With levels 1, 2 and 3 the new level gets key 4, and size() becomes 4, which is the key
		// getFalseRoot reads back.
		levelMap.put(levelMap.size() + 1, newLevel);
		if (topLevel != null) {
			// Only the first Cluster of that level is linked under the new root.
			linkMap.put(topLevel.get(0).getID(), falseRoot.getID());
		}
	}
	
	
	/**
	 * Returns the first Cluster of the level keyed by the number of levels.
	 */
	public Cluster getFalseRoot() {
		// Needs a non-empty level keyed by the level count. Otherwise this fails with a
		// NullPointerException or an index error.
		ArrayList<Cluster> clusters = levelMap.get(levelMap.size());
		return clusters.get(0);
	}
	
	public HashMap<Integer, String> getReqMap() {
		return reqMap;
	}
	
	public void addReq(int id, String req) {
		reqMap.put(id, req);
	}
	
	public String getReq(int id) {
		return reqMap.get(id);
	}
	
	
	/**
	 * Returns all the Clusters that are part of this Configuration
	 * @return
	 */
	public TreeSet<Cluster> getClusters() {
		return clusterList;
	}
	
	public void add(Cluster c) {
		clusterList.add(c);
		clusterMap.put(c.getID(), c);
	}
	
	/**
	 * Removes the given Cluster from the Configuration.  Also removes any links it might be part of.
	 * @param c
	 */
	public void remove(Cluster c) {
		clusterList.remove(c);
		clusterMap.remove(c.getID());
		// getLevel returns 0 for an unplaced Cluster, and removeClusterFromLevel skips a level
		// that does not exist.
		removeClusterFromLevel(c, getLevel(c));
		// The children of c lose their link and become orphans, and their own subtrees stay linked
		// to them.
		removeLink(c.getID());
		// Only groups where c is the parent are dropped. Groups that list c as a member under
		// another parent keep it.
		removeXORChildren(c.getID());
	}
	
	/**
	 * Replaces the old Cluster with the new one in all links, both its link to its parent and the links from its children.
	 * @param oldC Old Cluster we want to replace.
	 * @param newC New Cluster that we want to use in place of the old Cluster.
	 */
	public void replaceLinks(Cluster oldC, Cluster newC) {
		Integer oldParent = linkMap.get(oldC.getID());
		if (oldParent != null) {
			linkMap.remove(oldC.getID());
			linkMap.put(newC.getID(), oldParent);
		}
		// The loop walks a copy so it can change linkMap without disturbing the iterator.
		HashMap<Integer, Integer> cloneLinks = (HashMap<Integer, Integer>) linkMap.clone();
		Iterator<Integer> linkIt = cloneLinks.keySet().iterator();
		//iterate over the links to find Cluster we need to replace
		while (linkIt.hasNext()) {
			Integer child = linkIt.next();
			Integer parent = linkMap.get(child);
			//replacing links to old Cluster
			if (parent == oldC.getID()) {
				linkMap.remove(child);
				linkMap.put(child, newC.getID());
			}
		}
	}
	
	public void removeXORLink(int id) {
		
	}
	
	/**
	 * Removes any links to or from a given cluster
	 * @param id of the cluster destined for removal
	 */
	public void removeLink(int id) {
		Integer oldParent = linkMap.get(id);
		if (oldParent != null) {
			linkMap.remove(id);
		}
		// The loop walks a copy so entries can be removed while iterating. Only direct children
		// are unlinked.
		HashMap<Integer, Integer> cloneLinks = (HashMap<Integer, Integer>) linkMap.clone();
		Iterator<Integer> linkIt = cloneLinks.keySet().iterator();
		
		//iterate over the links to find links to remove
		while (linkIt.hasNext()) {
			Integer child = linkIt.next();
			Integer parent = linkMap.get(child);
			//removing child links
			if (parent == id) {
				linkMap.remove(child);
			}
		}
	}
	
	/**
	 * Adds a link from a child to a parent
	 * @param child
	 * @param parent
	 */
	public void addLink(int child, int parent) {
		linkMap.put(child, parent);
	}
	
	/**
	 * Return the Clusters at a given level.
	 * @param level
	 * @return
	 */
	public ArrayList<Cluster> getClustersAtLevel(int level) {
		// Returns a copy, so callers can change it without touching the level map.
		ArrayList<Cluster> clusters = new ArrayList<Cluster>();
		ArrayList<Cluster> current = levelMap.get(level);
		if (current != null) {
			clusters.addAll(current);
		}
		return clusters;
	}
	
	/**
	 * Adds the given Cluster to the given level
	 * @param c
	 * @param level
	 */
	public void addClusterToLevel(Cluster c, int level) {
		// The level is created on first use. The same Cluster can be added twice.
		ArrayList<Cluster> current = levelMap.get(level);
		if (current == null) {
			current = new ArrayList<Cluster>();
		}
		current.add(c);
		levelMap.put(level, current);
	}
	
	/**
	 * Removes the given Cluster from the given level
	 * @param c
	 * @param level
	 */
	public void removeClusterFromLevel(Cluster c, int level) {
		ArrayList<Cluster> current = levelMap.get(level);
		// A level that does not exist is left as it is. Only the first equal element is removed.
		if (current != null) {
			current.remove(c);
			levelMap.put(level, current);
		}
	}
	
	/**
	 * Finds the level the given Cluster is at in the Configuration
	 * @param c
	 * @return
	 */
	public int getLevel(Cluster c) {
		// Returns 0 when the Cluster is on no level. If it sits on several levels, the last one in
		// HashMap order wins. Matching is by ID.
		int level = 0;
		Iterator<Integer> levelIt = levelMap.keySet().iterator();
		while (levelIt.hasNext()) {
			Integer thisLevel = levelIt.next();
			Iterator<Cluster> clIt = levelMap.get(thisLevel).iterator();
			while (clIt.hasNext()) {
				Cluster cl = clIt.next();
				if (cl.getID() == c.getID()) {
					level = thisLevel;
				}
			}
		}
		return level;
	}
	
	/**
	 * Returns a map of all current links from children to parents
	 * @return
	 */
	public HashMap<Integer, Integer> getLinks() {
		// The live map is returned, so changes by callers write through.
		return linkMap;
	}
	
	/**
	 * Get the map of all clusters (ID as key)
	 * @return a map
	 */
	public HashMap<Integer, Cluster> getClusterMap() {
		return clusterMap;
	}
	
	public HashMap<Integer,ArrayList<Cluster>> getLevelMap() {
		return levelMap;
	}
	
	/**
	 * Prints out the configuration to a file in dot notation.
	 * @param filename Name of the file to output the configuration to.
	 */
	public void printConfig(String filename) {
		
		FileOutputStream dotFile;
		try {
			dotFile = new FileOutputStream(filename);
			PrintStream out = new PrintStream(dotFile);

			out.println("digraph C {");
			// With bottom-to-top rank direction, parents are drawn above their children. Clusters
			// that own XOR groups are shaded gray.
			out.println("rankdir=BT;");
			out.println("node[shape=box];");
			out.println("edge[arrowhead=none,arrowtail=dot];");
			
			//print out all Clusters
			Iterator<Integer> levelIt = levelMap.keySet().iterator();
			while (levelIt.hasNext()) {
				Iterator<Cluster> clIt = levelMap.get(levelIt.next()).iterator();
				while (clIt.hasNext()) {
					Cluster c = clIt.next();
					String name = c.getName();
					if (getXORChildren(c.getID()).size() > 0) {
						out.println(c.getID() + "[label=\"" + c.getID() + ". " + name + "\" color=lightgray, style=filled];");
					} else {
						out.println(c.getID() + "[label=\"" + c.getID() + ". " + name + "\"];");
					}
				}
			}
			
			//print out all links
			Iterator<Integer> lIt = linkMap.keySet().iterator();
			while (lIt.hasNext()) {
				Integer child = lIt.next();
				Integer parent = linkMap.get(child);
				Cluster childCl = clusterMap.get(child);
				// Every linked child must be in clusterMap, or this dereference fails.
				if (childCl.optional) {
					//optional links have an empty head
					out.println(child + "->" + parent + "[arrowtail=odot];");
				} else {
					out.println(child + "->" + parent + ";");
				}
			}
			
			out.println("}");
			out.close();
			
		} catch (FileNotFoundException e) {
			// If the file cannot be opened, nothing is written and the error is only printed.
			System.out.println(e);
		}
	}
	
	/**
	 * Specify the occurrence of a Cluster in a Configuration (how many times is that Cluster connected to its parent)
	 * @param clusterID ID of the Cluster in question
	 * @param occurrence number of occurrences a Cluster has in a Configuration
	 */
	public void setOccurrence(int clusterID, int occurrence) {
		occurrenceMap.put(clusterID, occurrence);
	}
	
	/**
	 * Specify the occurrence of a Cluster in a Configuration (how many times is that Cluster connected to its parent)
	 * @param name Name of the Cluster in question
	 * @param occurrence number of occurrences a Cluster has in a Configuration
	 */
	public void setOccurrence(String name, int occurrence) {
		occurrenceMap.put(getID(name), occurrence);
	}
	
	/**
	 * Returns the number of occurrence for a given Cluster in this Configuration
	 * @param clusterID ID of the Cluster in question
	 * @return number of occurrences a Cluster has in a Configuration
	 */
	public int getOccurrence(int clusterID) {
		// The occurrence must have been set. An unset ID gives null, and unboxing it throws a
		// NullPointerException.
		return occurrenceMap.get(clusterID);
	}
	
	/**
	 * Returns the number of occurrence for a given Cluster in this Configuration
	 * @param name Name of the Cluster in question
	 * @return number of occurrences a Cluster has in a Configuration
	 */
	public int getOccurrence(String name) {
		// getID returns 0 for an unknown name, so that lookup is usually unset as well.
		return occurrenceMap.get(getID(name));
	}
	
	/**
	 * Get parent of Cluster when you only know the child ID
	 * @param clusterID
	 * @return parent
	 */
	public Cluster getParentOf(int clusterID) {
		// Returns null when the Cluster has no link or its parent is not registered.
		return clusterMap.get(linkMap.get(clusterID));
	}
	
	/**
	 * Get all the children of a cluster with the given ID
	 * @param clusterID
	 * @return
	 */
	public ArrayList<Cluster> getChildrenOf(int clusterID) {
		ArrayList<Cluster> children = new ArrayList<Cluster>();
		// Children come in HashMap order.
		for (Map.Entry<Integer, Integer> me : linkMap.entrySet()) {
			if (me.getValue() == clusterID) {
				children.add(clusterMap.get(me.getKey()));
			}
		}
		return children;
	}
	
	/**
	 * Get all the children of a cluster with the given name
	 * @param name
	 * @return children
	 */
	public ArrayList<Cluster> getChildrenOf(String name) {
		return getChildrenOf(getID(name));
	}
	
	/**
	 * Get the ID of a cluster when you only have the name
	 * @param name name of the Cluster in question
	 * @return ID of that Cluster
	 */
	public int getID(String name) {
		// Linear scan. If no name matches it returns 0, and if several match, the last one in
		// HashMap order wins.
		Iterator<Map.Entry<Integer, Cluster>> cmIt = clusterMap.entrySet().iterator();
		int id = 0;
		while (cmIt.hasNext()) {
			Map.Entry<Integer, Cluster> me = cmIt.next();
			Cluster c = me.getValue();
			if (c.getName().contentEquals(name)) {
				id = c.getID();
			}
		}
		return id;
	}
	
	/***
	 * Get all clusters that are descended from the given ID (recursive, grandchildren, great grandchildren, ...)
	 * @param ID ID to get children of
	 * @return array of all descendants
	 */
	public ArrayList<Cluster> getSubtreeOf(int ID) {
		// The result excludes the starting Cluster itself. Links must form a tree, since a cycle
		// would recurse without end.
		ArrayList<Cluster> subtree = new ArrayList<Cluster>();
		//get all of this Clusters children
		ArrayList<Cluster> children = getChildrenOf(ID);
		//add them to the subtree
		subtree.addAll(children);
		//call self with each of these children
		Iterator<Cluster> childrenIt = children.iterator();
		while (childrenIt.hasNext()) {
			Cluster child = childrenIt.next();
			subtree.addAll(getSubtreeOf(child.getID()));
		}
		//returns all clusters that are descended from this cluster
		return subtree;
	}
	
	/**
	 * Remove the Cluster with a given ID and all of its descendants
	 * @param ID ID of the subtree
	 */
	public void removeSubConfig(int ID) {
		//remove all clusters in that subtree
		ArrayList<Cluster> subtree = getSubtreeOf(ID);
		// The subtree must be collected before this call, because remove() unlinks the children
		// and a later getSubtreeOf would find none.
		remove(clusterMap.get(ID));
		Iterator<Cluster> subtreeIt = subtree.iterator();
		while (subtreeIt.hasNext()) {
			Cluster cl = subtreeIt.next();
			remove(cl);
		}
	}
	
	/**
	 * Get the Configuration that represents the subtree with the given parent
	 * @param ID to get as parent
	 * @param keepIDs whether we should preserve IDs 
	 * @return the Configuration with a matching subtree
	 */
	public Configuration getSubConfigOf(int ID, boolean keepIDs) {
		Configuration c = new Configuration();
		//create maps of old to new
		HashMap<Integer, Integer> idMap = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> reverseidMap = new HashMap<Integer, Integer>();
		
		//set requirements
		c.reqMap.putAll(reqMap);
		
		//create clones of the clusters
		ArrayList<Cluster> clusters = getSubtreeOf(ID);
		// The root is added last. Its link to its own parent is not copied, so it becomes the only
		// orphan of the new Configuration.
		clusters.add(clusterMap.get(ID));
		Iterator<Cluster> clustersIt = clusters.iterator();
		while (clustersIt.hasNext()) {
			Cluster cl = clustersIt.next();
			
			//create a copy
			Cluster newcl = new Cluster();
			// Without keepIDs each clone keeps the fresh ID from its constructor. idMap and
			// reverseidMap translate between old and new IDs.
			if (keepIDs) {
				newcl.setID(cl.getID());
			}
			newcl.setName(cl.getName());
			newcl.optional = cl.optional;
			
			idMap.put(cl.getID(), newcl.getID());
			reverseidMap.put(newcl.getID(), cl.getID());
			
			//get reqs
			Iterator<String> reqIt = cl.getRequirements().iterator();
			
			while (reqIt.hasNext()) {
				newcl.addReq(reqIt.next());
			}
			
			//add all clusters
			c.add(newcl);
			// Level numbers are taken from this Configuration unchanged.
			c.addClusterToLevel(newcl, getLevel(cl));
		}
		
		//link clones as they once were
		clustersIt = c.getClusters().iterator();
		while (clustersIt.hasNext()) {
			Cluster newcl = clustersIt.next();
			
			//add all links
			ArrayList<Cluster> children = getChildrenOf(reverseidMap.get(newcl.getID()));
			Iterator<Cluster> childrenIt = children.iterator();
			while (childrenIt.hasNext()) {
				Cluster oldchild = childrenIt.next();
				// The child's clone is found through idMap under the old child's ID.
				c.addLink(idMap.get(oldchild.getID()), newcl.getID());
				System.out.println("Adding link from " + oldchild + " to " + newcl);
			}
			
			//Add XOR links
			Iterator<ArrayList<Cluster>> xorKidsIt = getXORChildren(reverseidMap.get(newcl.getID())).iterator();
			while (xorKidsIt.hasNext()) {
				ArrayList<Cluster> newXorKids = new ArrayList<Cluster>(); 
				Iterator<Cluster> oldXorKids = xorKidsIt.next().iterator();
				while (oldXorKids.hasNext()) {
					Cluster oldXorKid = oldXorKids.next();
					// addXORChildren links every member to its parent, so members lie in the
					// subtree and already have clones here.
					Cluster newXorKid = c.clusterMap.get(idMap.get(oldXorKid.getID()));
					newXorKids.add(newXorKid);
					System.out.println("Adding xor link from " + newXorKid + " to " + newcl);
				}
				c.addXORChildren(newcl.getID(), newXorKids);
				System.out.println("Added " + newXorKids);
			}
		}
		return c;
	}
	
	/**
	 * Merge a Configuration into this Configuration by attaching its root below the Cluster with the given ID
	 * @param id ID of the Cluster the new Configuration is attached to
	 * @param c This Configuration will be merged in
	 */
	public void addSubConfig(int id, Configuration c) {
		addSubConfig(clusterMap.get(id), c);
	}
	
	/**
	 * Merge a Configuration into this Configuration by attaching its root below the given Cluster
	 * @param addCl Cluster the new Configuration is attached to
	 * @param c This Configuration will be merged in
	 */
	public void addSubConfig(Cluster addCl, Configuration c) {
		//add requirements
		reqMap.putAll(c.reqMap);
		
		//add clusters
		Iterator<Cluster> clustersIt = c.getClusters().iterator();
		while (clustersIt.hasNext()) {
			Cluster cl = clustersIt.next();
			// The same Cluster instances are shared with c, and their IDs are not remapped. An
			// equal ID replaces the existing clusterMap entry.
			add(cl);
			//add to levels list
			addClusterToLevel(cl, c.getLevel(cl));
		}
		
		//add links
		clustersIt = c.getClusters().iterator();
		while (clustersIt.hasNext()) {
			Cluster cl = clustersIt.next();
			ArrayList<Cluster> children = c.getChildrenOf(cl.getID());
			Iterator<Cluster> childrenIt = children.iterator();
			while (childrenIt.hasNext()) {
				Cluster child = childrenIt.next();
				addLink(child.getID(), cl.getID());
			}
			
			//add xor children
			Iterator<ArrayList<Cluster>> xorChildrenIt = c.getXORChildren(cl.getID()).iterator();
			while (xorChildrenIt.hasNext()) {
				// Members are already contained, so addXORChildren only relinks them and does not
				// move them to a new level.
				addXORChildren(cl.getID(), xorChildrenIt.next());
			}
		}
		
		//get the merged configuration's root
		ArrayList<Cluster> topLevel = c.getOrphans();
		// c must have at least one orphan. If it has several, only the first in level order is
		// attached.
		Cluster top = topLevel.get(0);
		
		//link the two
		addLink(top.getID(), addCl.getID());
	}
	
	/**
	 * Returns whether this Configuration contains a Cluster with the given ID
	 * @param id Cluster ID to check for
	 * @return whether the Cluster exists in this Configuration
	 */
	public boolean contains(int id) {
		return clusterMap.containsKey(id);
	}
	
	/**
	 * Returns whether this Configuration contains a Cluster with the given Name
	 * @param name Cluster Name to check for
	 * @return whether the Cluster exists in this Configuration
	 */
	public boolean contains(String name) {
		Iterator<Cluster> clustersIt = getClusters().iterator();
		while (clustersIt.hasNext()) {
			Cluster c = clustersIt.next();
			if (c.getName().contentEquals(name)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * get a list of all the requirements for a given cluster
	 * @param clusterID ID of the cluster to get requirements for
	 * @return
	 */
	public ArrayList<String> getReqsOf(int clusterID) {
		// An unknown clusterID fails here, and requirement IDs missing from reqMap add null
		// entries.
		Cluster c = clusterMap.get(clusterID);
		ArrayList<String> reqs = new ArrayList<String>();
		Iterator<Integer> reqsIt = c.getRequirementsInt().iterator();
		while (reqsIt.hasNext()) {
			String req = reqMap.get(reqsIt.next());
			reqs.add(req);
		}
		return reqs;
	}
	
	/**
	 * Data structure to capture all XOR relationship
	 * key: ID of parent Cluster
	 * value: array of array of children
	 */
	HashMap<Integer, ArrayList<ArrayList<Cluster>>> xorChildren;
	
	
	
	/**
	 * Adds a set of XOR children to a parent
	 * @param name Name of the parent
	 * @param children Children in a set (only one will be attached to parent)
	 */
	public void addXORChildren(String name, ArrayList<Cluster> children) {
		addXORChildren(getID(name), children);
	}
	
	/**
	 * Adds a set of XOR children to a parent
	 * @param clusterID ID of the parent
	 * @param children Children in a set (only one will be attached to parent)
	 */
	public void addXORChildren(int clusterID, ArrayList<Cluster> children) {
		ArrayList<ArrayList<Cluster>> currentXORChildren = xorChildren.get(clusterID);
		if (currentXORChildren == null) {
			currentXORChildren = new ArrayList<ArrayList<Cluster>>();
		}
		// Members not yet present are placed together on one new level. With levels keyed 1..3,
		// they go to level 4.
		int newLevel = levelMap.size() + 1;
		Iterator<Cluster> childrenIt = children.iterator();
		while (childrenIt.hasNext()) {
			Cluster child = childrenIt.next();
			if (!this.contains(child.getID())) {
				add(child);
				addClusterToLevel(child, newLevel);
			}
			// Any earlier parent link of the member is replaced.
			linkMap.put(child.getID(), clusterID);
		}
		// The given list itself is stored, so later changes to it show in this group.
		currentXORChildren.add(children);
		xorChildren.put(clusterID, currentXORChildren);
	}
	
	/**
	 * Get the list of children that are siblings of only one exists
	 * @param name name of the parent
	 * @return array of array of xor children
	 */
	public ArrayList<ArrayList<Cluster>> getXORChildren(String name) {
		return getXORChildren(getID(name));
	}
	
	/**
	 * Get the list of children that are siblings of only one exists
	 * @param clusterID ID of the parent
	 * @return array of array of xor children
	 */
	public ArrayList<ArrayList<Cluster>> getXORChildren(int clusterID) {
		// Returns the stored list when present, otherwise a fresh empty one that is not kept.
		if (xorChildren.containsKey(clusterID)) {
			return xorChildren.get(clusterID);
		}
		return new ArrayList<ArrayList<Cluster>>();
	}
	
	/**
	 * Remove all xor children of given parent
	 * @param clusterID
	 * @return successful removal
	 */
	public boolean removeXORChildren(int clusterID) {
		// Members of the dropped groups keep their links to the parent.
		if (xorChildren.containsKey(clusterID)) {
			xorChildren.remove(clusterID);
			return true;
		}
		return false;
	}
}
