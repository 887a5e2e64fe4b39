package lorrino.framework.clustering;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import lsat.gui.ChunkAnalysisStruct;
import lsat.lsa.LSAResults;

import lorrino.framework.Configuration;
import lorrino.framework.weighting.AttributeWeighting;

/**
 * Hierarchical Agglomerative Clustering Implementation - Takes results from LSA Analysis and an
 * optional AttributeWeighting and clusters them into the most applicable proposed features.
 * Throughout javadoc comments a 'clustering instance' is taken to mean an number of clusters at the
 * end of the HAC process for a particular similarity threshold.
 */
public class HACImpl {

	/**
	 * Similarity Matrix which holds similarity values for pairs of requirements
	 */
	ConcurrentHashMap<Pair, Double> simMat;

	/**
	 * LSA Classification Results
	 */
	LSAResults results;

	/**
	 * The configuration to be built for analysis
	 */
	Configuration configuration;

	/**
	 * The number of levels this clustering should contain
	 */
	int levels;

	/**
	 * The minimum similarity at which clusters are formed
	 */
	double threshold;

	/**
	 * The percentage of files that the clusters must contain to be mandatory
	 */
	double percentage;

	/**
	 * Is the similarity matrix supposed to be weighted?
	 */
	boolean weighting;

	/**
	 * The map holding a chunk number onto the file it belongs to
	 */
	HashMap<Integer, Integer> docMap = new HashMap<Integer, Integer>();

	/**
	 * The map holding a requirement ID onto its string contents
	 */
	HashMap<Integer, String> reqMap = new HashMap<Integer, String>();

	/**
	 * The number of files being used
	 */
	int files;

	/**
	 * The matrix size (i.e. number of requirements)
	 */
	int matSize;

	/**
	 * The attributes of each requirement, taken from the attribute weighting
	 */
	HashMap<Integer, ArrayList<String>> attributeMap;

	/**
	 * The map of weights associated with each attribute
	 */
	HashMap<String, Double> weightingMap;

	/**
	 * The distinct similarity values found in the matrix
	 */
	TreeSet<Double> weights;

	/**
	 * Default constructor for HAC
	 * 
	 * @param results
	 *            The set of LSA results from input file(s)
	 * @param numberOfLevels
	 *            The number of levels that we would like the HAC application to find
	 * @param threshold
	 *            The minimum similarity at which clusters are formed
	 * @param files
	 *            The number of files contributing to the clustering
	 * @param percentage
	 *            The proportion of files that the clusters must contain to be mandatory
	 */
	public HACImpl(LSAResults results, int numberOfLevels, double threshold, int files, double percentage) {
		this.results = results;
		levels = numberOfLevels;
		this.threshold = threshold;
		this.percentage = percentage;
		this.files = files;
		docMap = new HashMap<Integer, Integer>();
		matSize = 0;
		// Classes are numbered from 1 to files, and matSize is the total chunk count across them.
		for (int i = 1; i <= files; i++) {
			matSize += results.getChunksBelongingToClass(i).size();
		}
		simMat = new ConcurrentHashMap<Pair, Double>();
		configuration = new Configuration();
		weights = new TreeSet<Double>();
		weighting = false;
	}

	/**
	 * Constructor for HAC including specified attribute weighting
	 * 
	 * @param results
	 *            The set of LSA results from input file(s)
	 * @param numberOfLevels
	 *            The number of levels that we would like the HAC application to find
	 * @param threshold
	 *            The minimum similarity at which clusters are formed
	 * @param files
	 *            The number of files contributing to the clustering
	 * @param percentage
	 *            The proportion of files that the clusters must contain to be mandatory
	 * @param aw
	 *            The AttributeWeighting object determining how the similarity is calculated
	 */
	public HACImpl(LSAResults results, int numberOfLevels, double threshold, int files, double percentage,
			AttributeWeighting aw) {
		this.results = results;
		levels = numberOfLevels;
		this.threshold = threshold;
		this.percentage = percentage;
		this.files = files;
		docMap = new HashMap<Integer, Integer>();
		matSize = 0;
		for (int i = 1; i <= files; i++) {
			matSize += results.getChunksBelongingToClass(i).size();
		}
		simMat = new ConcurrentHashMap<Pair, Double>();
		configuration = new Configuration();
		weights = new TreeSet<Double>();
		// The maps of aw are shared, not copied, so later changes to them show here.
		attributeMap = aw.attributeMap;
		weightingMap = aw.weightingMap;
		weighting = true;
	}

	/**
	 * Calculates the similarity between requirements in the matrix based on LSA results
	 * 
	 * @param results
	 *            The LSA results to query
	 * @param c1
	 *            The chunk analysis struct of the first requirement
	 * @param c2
	 *            The chunk analysis struct of the second requirement
	 * @return The similarity value (0-1)
	 */
	public double calculateSimilarity(LSAResults results, ChunkAnalysisStruct c1, ChunkAnalysisStruct c2) {
		// Candidate similarities step down from 1 by 1 / levels; with 4 levels they are 1, 0.75,
		// 0.5 and 0.25. The first level at which c2 appears among c1's contributors is returned,
		// so the search runs from c1 only.
		double increment = 1 / (double) levels;
		// Try and find the mapping
		for (double i = 1; i > 0; i -= increment) {
			ArrayList<Integer> contribs = results.getContributors(c1.getChunkNo(), i);
			Iterator<Integer> contribsIt = contribs.iterator();
			while (contribsIt.hasNext()) {
				Integer contrib = contribsIt.next();
				if (contrib.equals(c2.getChunkNo()))
					return i;
			}
		}
		// 0 is returned when c2 never appears as a contributor.
		return 0;
	}

	/**
	 * Populates the similarity matrix in readiness for performing HAC
	 * 
	 * @param results
	 *            The LSA Results to query
	 */
	public void populateSimilarityMatrix(LSAResults results) {
		// Iterate through all chunks checking for pairings
		ArrayList<ChunkAnalysisStruct> cas = new ArrayList<ChunkAnalysisStruct>();
		for (int i = 1; i <= files; i++)
			cas.addAll(results.getChunksBelongingToClass(i));
		// Pair keys are positions in this concatenated list, with class 1 first, not chunk
		// numbers. Each unordered pair is visited once with i < j, so 4 chunks give 6 entries.
		int i = 0;
		while (cas.size() > 0) {
			ChunkAnalysisStruct first = cas.get(0);
			// Removing the head before iterating keeps a chunk from being paired with itself or
			// with earlier chunks.
			cas.remove(0);
			Iterator<ChunkAnalysisStruct> casIt = cas.iterator();
			int j = i + 1;
			while (casIt.hasNext()) {
				ChunkAnalysisStruct next = casIt.next();
				double sim = calculateSimilarity(results, first, next);

				// If we are weighting, apply the weightings
				if (weighting) {
					// attributeMap must hold an entry for every position i and j, or this throws.
					Iterator<String> iattributes = attributeMap.get(i).iterator();
					ArrayList<String> jattributes = attributeMap.get(j);
					ArrayList<String> commonAttributes = new ArrayList<String>();
					while (iattributes.hasNext()) {
						String att = iattributes.next();
						if (jattributes.contains(att))
							commonAttributes.add(att);
					}

					// Iterate through common attributes and apply their weighting to this similarity
					Iterator<String> commonAttsIt = commonAttributes.iterator();
					while (commonAttsIt.hasNext()) {
						String commonAttribute = commonAttsIt.next();
						double weight = weightingMap.get(commonAttribute);
						// Each shared attribute multiplies in, so 0.5 with shared weights 0.8 and
						// 0.5 becomes 0.2. An attribute listed twice for i is applied twice.
						sim = sim * weight;
						System.out.println("Pairing between " + i + " and " + j + " now " + sim + " after adding " + weight);
					}
				}

				// Add similarity to weights
				weights.add(sim);

				// Create the pair and add to similarity matrix
				Pair pair = new Pair(i, j);
				// Pair inherits Object equality, so every key here is a distinct object and can
				// only be found again through that same instance, as the key iterators below do.
				simMat.put(pair, sim);
				j++;
			}
			i++;
		}

	}

	/**
	 * Returns the clusters connected to cluster {@code c}, merging each of them into {@code c}
	 * 
	 * @param clusters
	 *            The list of clusters to compare with {@code c}
	 * @param c
	 *            The cluster to map connected clusters to
	 * @return the clusters sharing at least one requirement with {@code c}
	 */
	public ArrayList<Cluster> getConnectedClusters(ArrayList<Cluster> clusters, Cluster c) {
		// Create return value and iterator
		ArrayList<Cluster> connected = new ArrayList<Cluster>();
		Iterator<Cluster> clustersIt = clusters.iterator();
		while (clustersIt.hasNext()) {
			Cluster cluster = clustersIt.next();
			if (c.connectedTo(cluster)) {
				connected.add(cluster);
				// c grows during the loop, so a later cluster can connect through requirements
				// merged from an earlier one; earlier clusters are not checked again.
				c.mergeWith(cluster, files, percentage);
			}
		}
		return connected;
	}

	/**
	 * Updates the matrix upon finding a pairing of clusters by replacing every {@code con} with
	 * their agglomerated cluster
	 * 
	 * @param con
	 *            The cluster to be replaced in the matrix
	 * @param combined
	 *            Cluster containing all requirements from same-level merged clusters
	 */
	public void updateMatrix(Cluster con, Cluster combined) {
		// The ConcurrentHashMap iterator tolerates the put and remove below, and pairs added
		// during the loop may or may not be visited.
		Iterator<Pair> simMatIt = simMat.keySet().iterator();
		int conID = con.getID();
		while (simMatIt.hasNext()) {
			Pair p = simMatIt.next();
			if (p.contains(conID)) {
				// Allocate the correct new pair
				int other = p.getOther(conID);
				Pair combinedPair = new Pair(other, combined.getID());
				simMat.put(combinedPair, simMat.get(p));
				simMat.remove(p);
			}
		}
	}

	/**
	 * Iterates the listed {@code clusters} to determine whether the Pair at hand is contained already
	 * 
	 * @param clusters
	 *            The clusters to search
	 * @param p
	 *            The pair of requirement IDs to look for
	 * @return true if a cluster containing {@code p} already exists, false otherwise
	 */
	public boolean clusterContaining(ArrayList<Cluster> clusters, Pair p) {
		Iterator<Cluster> clustersIt = clusters.iterator();
		while (clustersIt.hasNext()) {
			Cluster c = clustersIt.next();
			HashSet<Integer> reqInts = c.getRequirementsInt();
			if (reqInts.contains(p.first) && reqInts.contains(p.second))
				return true;
		}
		return false;
	}

	/**
	 * Identifies a level of clusters based on similarity threshold {@code similarity} and applies
	 * these new clusters to the last set
	 * 
	 * @param lastClusters
	 *            The clusters belonging to the level before the one currently being finalised
	 * @param similarity
	 *            The similarity value used
	 * @return new ArrayList<Cluster> of clusters at the current level
	 */
	public ArrayList<Cluster> getClustersAt(ArrayList<Cluster> lastClusters, Double similarity) {
		ArrayList<Cluster> clusters = new ArrayList<Cluster>();
		// The caller's list is copied rather than changed. Its clusters are only read, since
		// merging mutates only the new cluster.
		clusters.addAll(lastClusters);
		Iterator<Pair> simMatIt = simMat.keySet().iterator();
		while (simMatIt.hasNext()) {
			Pair p = simMatIt.next();
			System.out.println("Getting " + p);
			Double sim = simMat.get(p);
			// Pairs at or above the given similarity form a cluster unless both members already
			// share one.
			if (sim.compareTo(similarity) >= 0) {
				if (!clusterContaining(clusters, p)) {
					Cluster combined = new Cluster();
					System.out.println(combined.getID());
					combined.addReq(p.first, docMap.get(p.first), files, percentage, reqMap.get(p.first));
					combined.addReq(p.second, docMap.get(p.second), files, percentage, reqMap.get(p.second));
					ArrayList<Cluster> cloneClusters = (ArrayList<Cluster>) clusters.clone(); // Prevents
																								// CMException
					Iterator<Cluster> clustersIt = cloneClusters.iterator();
					while (clustersIt.hasNext()) {
						Cluster cluster = clustersIt.next();
						// Each existing cluster is checked once, so one that connects only through
						// a requirement merged in later is not absorbed.
						if (combined.connectedTo(cluster)) {
							combined.mergeWith(cluster, files, percentage);
							clusters.remove(cluster);
						}
					}
					// Every new cluster goes into the configuration, even if a later pair absorbs
					// it; absorbed clusters leave only the working list.
					configuration.add(combined);
					System.out.println("Adding " + combined);
					clusters.add(combined);
				}
			}
		}
		return clusters;
	}

	/**
	 * Performs HAC on the set of classified requirements specified in {@code results}.
	 * 
	 * @return the configuration built from the clustering
	 */
	public Configuration performHAC() {

		// Populate the similarity matrix
		System.out.println("Populating...");
		// This must run first: it fills weights, and weights drives the level loop below.
		populateSimilarityMatrix(results);

		// Build intial single req clusters (on top of list)
		System.out.println("Single req clusters...");
		for (int i = 1; i <= files; i++) {
			ArrayList<ChunkAnalysisStruct> requirements = results.getChunksBelongingToClass(i);
			Iterator<ChunkAnalysisStruct> requirementsIt = requirements.iterator();
			while (requirementsIt.hasNext()) {
				ChunkAnalysisStruct req = requirementsIt.next();
				// Level 0 holds one cluster per chunk. reqMap is keyed by cluster ID, while docMap
				// is keyed by chunk number.
				Cluster singleReqCluster = new Cluster(req, i, files, percentage);
				singleReqCluster.setName("Feature " + singleReqCluster.getID());
				configuration.add(singleReqCluster);
				configuration.addClusterToLevel(singleReqCluster, 0);
				configuration.addReq(singleReqCluster.getID(), req.getContent());
				reqMap.put(singleReqCluster.getID(), req.getContent());
				docMap.put(req.getChunkNo(), i);
			}
		}

		// Form other clusters at required levels
		System.out.println("Other clusters...");
		int i = 0;
		// Highest similarity first, so each level loosens the bound and carries forward the
		// clusters of the level before.
		Iterator<Double> weightsIt = weights.descendingIterator();
		ArrayList<Cluster> closeClusters = new ArrayList<Cluster>();
		while (weightsIt.hasNext()) {
			Double similarity = weightsIt.next();
			System.out.println(similarity);
			// Skip similarities below the threshold
			if (similarity.compareTo(threshold) < 0) {
				// Skipped values use no level number, so levels count only the similarities at or
				// above threshold.
				continue;
			}
			// Set configuration at the level of this similarity
			i++;
			closeClusters = getClustersAt(closeClusters, similarity);
			System.out.println(closeClusters);
			Iterator<Cluster> closeClustersIt = closeClusters.iterator();
			while (closeClustersIt.hasNext()) {
				Cluster cl = closeClustersIt.next();
				cl.setName("Feature " + cl.getID());
				configuration.addClusterToLevel(cl, i);
				System.out.println("Adding " + cl + " to level " + i);
			}
		}

		// Link the levels of clusters
		System.out.println("Building config...");

		// The loop above fills at most weights.size() levels after level 0, so the uppermost
		// levels may hold nothing.
		for (int j = weights.size(); j >= 0; j--) {
			ArrayList<Cluster> clustersL = configuration.getClustersAtLevel(j);
			Iterator<Cluster> clustersLIt = clustersL.iterator();
			while (clustersLIt.hasNext()) {
				Cluster cJ = clustersLIt.next();
				// For each lower level k, a proper subset cK is linked under cJ. An equal cluster
				// removes cJ from level j, so a cluster carried forward unchanged stays only at
				// its lowest level.
				for (int k = j - 1; k >= 0; k--) {
					ArrayList<Cluster> clustersLPlus = configuration.getClustersAtLevel(k);
					Iterator<Cluster> clustersLPlusIt = clustersLPlus.iterator();
					while (clustersLPlusIt.hasNext()) {
						Cluster cK = clustersLPlusIt.next();
						// Is ck a subset of cJ?
						if (cK.subsetOf(cJ))
							configuration.addLink(cK.getID(), cJ.getID());
						else if (cJ.equiv(cK))
							configuration.removeClusterFromLevel(cJ, j);
					}
				}
			}
		}
		return configuration;
	}
}
