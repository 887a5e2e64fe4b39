package lorrino.framework.clustering;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import lsat.gui.ChunkAnalysisStruct;

/**
 * A cluster representing a feature
 */
public class Cluster implements Comparable {

	/** The contents of the requirements belonging to this cluster */
	private HashSet<String> requirements;

	/** The IDS (containing chunk and therefore document info) belonging to this cluster */
	private HashSet<Integer> requirementsInt;

	/** A map of chunk IDs onto the strings they contain */
	public HashMap<Integer, String> reqMap;

	/** A map of chunk IDs onto the documents they belong to */
	private HashMap<Integer, Integer> docMap;

	/** An ID for the cluster */
	private int id;

	/** A name for the cluster */
	private String name;

	/** The membership values for each attribute of this cluster */
	private HashMap<String, Double> membershipValues;

	/** Is this cluster an optional or mandatory feature? */
	public boolean optional;

	/** Counter to generate new cluster IDs */
	public static int idCounter = 0;

	/**
	 * Creates a new cluster based on an initial requirement.
	 * 
	 * @param req
	 *            The chunk analysis struct defining the single requirement in this cluster
	 * @param documentID
	 *            The ID of the document that this req comes from
	 * @param count
	 *            The number of documents
	 * @param threshold
	 *            The proportion of documents that the clusters must contain to be mandatory
	 */
	public Cluster(ChunkAnalysisStruct req, int documentID, int count, double threshold) {
		// Every constructor takes the next value of the shared static counter, so IDs start at 0
		// and differ across all clusters unless setID reuses one.
		this.id = idCounter++;
		requirements = new HashSet<String>();
		requirements.add(stripReq(req.getContent()));
		requirementsInt = new HashSet<Integer>();
		requirementsInt.add(req.getChunkNo());
		reqMap = new HashMap<Integer, String>();
		reqMap.put(req.getChunkNo(), stripReq(req.getContent()));
		docMap = new HashMap<Integer, Integer>();
		docMap.put(req.getChunkNo(), documentID);
		name = "";
		// A single requirement covers one document, so its share is 1 / count. With 4 documents
		// that is 0.25, which makes the cluster optional under a threshold of 0.5. A count of 0
		// gives infinity, so the cluster is mandatory.
		double pc = 1 / (double) count;
		if (Double.compare(pc, threshold) < 0)
			optional = true;
		else
			optional = false;
		membershipValues = new HashMap<String, Double>();
	}

	/**
	 * Creates an empty cluster.
	 */
	public Cluster() {
		this.id = idCounter++;
		requirements = new HashSet<String>();
		requirementsInt = new HashSet<Integer>();
		reqMap = new HashMap<Integer, String>();
		docMap = new HashMap<Integer, Integer>();
		name = "Feature " + this.id;
		optional = false;
		membershipValues = new HashMap<String, Double>();
	}

	/**
	 * Remove leading and trailing whitespace and line breaks.
	 * 
	 * @param s
	 *            The string to strip of whitespace
	 * @return The stripped string
	 */
	public static String stripReq(String s) {
		String trimmed = s.trim();
		// Trimming first drops outer line breaks entirely. Only inner breaks that match the
		// platform separator become spaces, so on a "\n" platform "a\nb" becomes "a b", while
		// other break styles stay as they are.
		return trimmed.replace(System.getProperty("line.separator"), " ");
	}

	/**
	 * Set the membership for an attribute
	 * 
	 * @param attribute
	 *            The attribute name
	 * @param membership
	 *            The membership value
	 */
	public void setMembership(String attribute, double membership) {
		membershipValues.put(attribute, membership);
	}

	/**
	 * Get the membership for an attribute
	 * 
	 * @param attribute
	 *            The attribute name
	 * @return the membership value
	 */
	public double getMembership(String attribute) {
		// The stored Double is unboxed, so an attribute that was never set throws a
		// NullPointerException here rather than giving 0.
		return membershipValues.get(attribute);
	}

	/**
	 * Return all of the attribute names belonging to this cluster
	 * 
	 * @return set of attribute names
	 */
	public HashSet<String> getAttributes() {
		// This is a copy, so callers may change it without touching the memberships.
		return new HashSet<String>(membershipValues.keySet());
	}

	/**
	 * Get set of requirement contents belonging to this cluster.
	 * 
	 * @return A set of strings describing the requirements
	 */
	public HashSet<String> getRequirements() {
		// The live set is returned; changes made by the caller change this cluster.
		return requirements;
	}

	/**
	 * Get set of requirement IDs (chunk and therefore document IDs) belonging to this cluster.
	 * 
	 * @return A set of ints containing requirement IDs
	 */
	public HashSet<Integer> getRequirementsInt() {
		// Also the live set; adding to it bypasses reqMap and docMap.
		return requirementsInt;
	}

	/**
	 * Remove a requirement from this cluster by ID.
	 * 
	 * @param id
	 *            The ID of the requirement to remove
	 * @return true if requirement exists, false otherwise
	 */
	public boolean removeRequirement(int id) {
		if (requirementsInt.contains(id)) {
			requirementsInt.remove(id);
			// The text leaves the set only when no other ID holds identical text. The optional
			// flag is left as it is.
			String req = reqMap.remove(id);
			docMap.remove(id);
			if (!reqMap.containsValue(req))
				requirements.remove(req);
			return true;
		}
		return false;
	}

	/**
	 * Remove a requirement from this cluster if the String matches.
	 * 
	 * @param s
	 *            The string of the requirement to be removed
	 * @return true if requirements exists, false otherwise
	 */
	public boolean removeRequirement(String s) {
		if (requirements.contains(s)) {
			requirements.remove(s);
			int reqInt = -1;
			Iterator<Map.Entry<Integer, String>> reqMapIt = reqMap.entrySet().iterator();
			while (reqMapIt.hasNext()) {
				Map.Entry<Integer, String> reqMapEntry = reqMapIt.next();
				// When several IDs hold this text, the last one met in map order is the one
				// removed; if none does, the ID -1 is removed instead.
				if (reqMapEntry.getValue().contentEquals(s)) {
					reqInt = reqMapEntry.getKey();
				}
			}
			removeRequirement(reqInt);
			// true is returned once the string was in the set, whatever the ID removal found.
			return true;
		}
		return false;
	}

	/**
	 * Returns the string contents of a requirement by its chunk and therefore document ID.
	 * 
	 * @param i
	 *            The ID of the requirements contents to return
	 * @return a string containing the contents
	 */
	public String getReqContents(int i) {
		return reqMap.get(i);
	}

	/**
	 * Sets the name of the cluster
	 * 
	 * @param name
	 *            The cluster's new name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the name of the cluster
	 * 
	 * @return The cluster's name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the ID of the cluster
	 * 
	 * @return The cluster's ID
	 */
	public int getID() {
		return id;
	}

	/**
	 * Sets the ID of the cluster (so may be used by other clusters)
	 * 
	 * @param newID
	 *            The cluster's new ID
	 */
	public void setID(int newID) {
		this.id = newID;
		this.name = "Feature " + this.id;
	}

	/**
	 * Mutates this cluster to hold the requirements held by both clusters; {@code c} itself is left
	 * unchanged.
	 * 
	 * @param c
	 *            The cluster to be merged with this one.
	 * @param count
	 *            The number of documents.
	 * @param threshold
	 *            The proportion of documents that need to contain this cluster to be mandatory
	 */
	public void mergeWith(Cluster c, int count, double threshold) {
		// Only this cluster is modified; c's live sets and maps are only read.
		Iterator<String> reqs = c.getRequirements().iterator();
		while (reqs.hasNext()) {
			String req = reqs.next();
			requirements.add(stripReq(req));
		}
		requirementsInt.addAll(c.getRequirementsInt());
		// Entries of c replace entries here that have the same chunk ID.
		reqMap.putAll(c.reqMap);
		docMap.putAll(c.docMap);
		HashSet<Integer> docValues = new HashSet<Integer>();
		// Distinct documents are counted, not chunks. Chunks from documents {1, 1, 3} with a count
		// of 4 give 2 / 4 = 0.5; against a threshold of 0.5 this compares equal, so the cluster is
		// mandatory.
		docValues.addAll(docMap.values());
		double pc = (double) docValues.size() / (double) count;
		if (Double.compare(pc, threshold) < 0)
			optional = true;
		else
			optional = false;
	}

	/**
	 * toString identifies clusters by ID and the IDs of their requirements
	 */
	@Override
	public String toString() {
		// Gives, for example, "7:[3, 5]"; the element order follows hashing.
		return id + ":" + requirementsInt.toString();
	}

	/**
	 * Comparable to support treemaps and treesets
	 */
	@Override
	public int compareTo(Object o) {
		// Order in sorted collections rests on the ID alone, so two clusters with the same ID
		// collapse into one TreeSet entry. Passing a non-Cluster throws ClassCastException.
		Cluster c = (Cluster) o;
		if (this.id > c.id)
			return 1;
		else if (this.id < c.id)
			return -1;
		else
			return 0;
	}

	/**
	 * Does this cluster contain a requirement with this ID?
	 * 
	 * @param id
	 *            The ID of the requirement to check for existence in this cluster
	 * @return True if the cluster contains the requirement, false otherwise
	 */
	public boolean contains(int id) {
		return requirementsInt.contains(id);
	}

	/**
	 * Add a requirement to this cluster by its ID.
	 * 
	 * @param id
	 *            The chunk analysis struct's ID to subsequently add to this cluster
	 * @param docID
	 *            The document ID of the file containing this requirement
	 * @param count
	 *            The number of documents
	 * @param threshold
	 *            The proportion of documents that need to contain this cluster to be mandatory
	 * @param req
	 *            The requirement contents to be added to requirement set
	 */
	public void addReq(int id, int docID, int count, double threshold, String req) {
		// An ID that is already present keeps its set entry but has its text and document
		// replaced, and the old text stays in the content set.
		requirementsInt.add(id);
		requirements.add(stripReq(req));
		reqMap.put(id, stripReq(req));
		docMap.put(id, docID);
		HashSet<Integer> docValues = new HashSet<Integer>();
		docValues.addAll(docMap.values());
		double pc = (double) docValues.size() / (double) count;
		if (Double.compare(pc, threshold) < 0)
			optional = true;
		else
			optional = false;
	}

	/**
	 * Adds the String requirement into the requirements (along with a new unique ID)
	 * 
	 * @param req
	 *            Requirement to be added to the cluster
	 */
	public void addReq(String req) {
		requirements.add(stripReq(req));
		// The ID is the set size after adding, plus one, so the first string in an empty cluster
		// gets ID 2; an ID already in use moves it on to the next free number. No document is
		// recorded and optional is not recomputed.
		int i = requirements.size() + 1;
		while (requirementsInt.contains(i))
			i++;
		requirementsInt.add(i);
		reqMap.put(i, stripReq(req));
	}

	/**
	 * Adds the String requirement with its existing ID to the requirements.
	 * 
	 * @param i
	 *            ID of the requirement to put into this cluster
	 * @param req
	 *            The requirement to put in
	 */
	public void addReq(int i, String req) {
		// Neither the document map nor the optional flag is updated.
		requirements.add(stripReq(req));
		requirementsInt.add(i);
		reqMap.put(i, stripReq(req));
	}

	/**
	 * Adds all the Strings in {@code req} to the requirements of this cluster.
	 * 
	 * @param reqs
	 *            Set of requirements to put into the cluster
	 */
	public void addReqs(HashSet<String> reqs) {
		Iterator<String> reqsIt = reqs.iterator();
		while (reqsIt.hasNext()) {
			String req = reqsIt.next();
			// Each string gets a size-based ID, so the IDs follow the iteration order of reqs.
			addReq(req);
		}
	}

	/**
	 * Determine if two clusters are equivalent (i.e. consists of the same requirements).
	 * 
	 * @param c
	 *            Cluster to compare to this one
	 * @return True if {@code c} contains the same requirements, false otherwise
	 */
	public boolean equiv(Cluster c) {
		// Containment plus equal sizes means the ID sets are equal; the text contents are not
		// compared.
		if (requirementsInt.containsAll(c.requirementsInt)) {
			if (requirementsInt.size() == c.requirementsInt.size())
				return true;
		}
		return false;
	}

	/**
	 * Checks if a cluster contains all requirements of another.
	 * 
	 * @param c
	 *            Cluster to compare to this one
	 * @return True if this cluster is a subset of {@code c}, false otherwise
	 */
	public boolean subsetOf(Cluster c) {
		if (c.requirementsInt.containsAll(requirementsInt)) {
			// The subset is strict: equal sets give false, and an empty cluster is a subset of any
			// non-empty one.
			if (requirementsInt.size() < c.requirementsInt.size())
				return true;
		}
		return false;
	}

	/**
	 * Checks if a cluster contains at least one requirement in common with another.
	 * 
	 * @param c
	 *            Cluster to compare to this one.
	 * @return True if a common requirement exists, false otherwise.
	 */
	public boolean connectedTo(Cluster c) {
		// If either side is empty, the result is false.
		Iterator<Integer> reqIntIt = requirementsInt.iterator();
		while (reqIntIt.hasNext()) {
			int reqInt = reqIntIt.next();
			if (c.requirementsInt.contains(reqInt))
				return true;
		}
		return false;
	}
}
