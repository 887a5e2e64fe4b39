/*
 * The constructor does all the work, in order: it splits each class's text into chunks, counts the
 * content words of each chunk, builds the terms with per-class counts and log-likelihood, and then
 * fills the all-pairs similarity matrix. A chunk number indexes chunks, chunkClass and both
 * dimensions of similarity alike. After construction the query methods only read these structures.
 * The contributor queries filter by a similarity threshold with a small rounding allowance.
 */
package lsat.lsa;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import no.uib.cipr.matrix.DenseMatrix;
import no.uib.cipr.matrix.NotConvergedException;
import no.uib.cipr.matrix.SVD;

import lsat.gui.ChunkAnalysisStruct;
import lsat.structures.DocumentClass;
import lsat.structures.Project;

/**
 * Latent semantic analysis over the chunks of a {@link Project}. The chunks are numbered 0..n-1
 * over the document classes 1..k in order. A term-by-chunk matrix of log-weighted word counts is
 * reduced by SVD, and chunks are compared by the cosine of their vectors in the reduced space.
 */
public class LSAResults {

	/** The most dimensions kept in the reduced space */
	private static final int MAX_DIMENSIONS = 100;

	/** Rounding allowance when a similarity is compared with a threshold, so equal chunks reach 1 */
	private static final double EPSILON = 1e-6;

	/**
	 * A word is a run of Unicode letters and digits, so punctuation splits words: "don't" yields
	 * "don" and "t".
	 */
	private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+");

	/** A sentence ends at '.', '!' or '?' followed by white space or the end, and at a blank line */
	private static final Pattern SENTENCE_END = Pattern.compile("[.!?](?=\\s|$)|\n\\s*\n");

	/** Function words, which say nothing of a chunk's content */
	private static final Set<String> STOP_WORDS = new HashSet<String>(Arrays.asList("a", "an", "and", "any",
			"are", "as", "at", "be", "been", "being", "but", "by", "can", "could", "do", "does", "each", "for",
			"from", "has", "have", "he", "her", "his", "if", "in", "into", "is", "it", "its", "may", "must",
			"no", "not", "of", "on", "or", "our", "shall", "she", "should", "so", "such", "than", "that",
			"the", "their", "them", "then", "there", "these", "they", "this", "those", "to", "up", "was",
			"we", "were", "when", "where", "which", "while", "who", "will", "with", "would", "you", "your"));

	/** The chunks, indexed by chunk number */
	private ArrayList<ChunkAnalysisStruct> chunks = new ArrayList<ChunkAnalysisStruct>();

	/** The class number of each chunk */
	private ArrayList<Integer> chunkClass = new ArrayList<Integer>();

	/** The terms in alphabetical order */
	private ArrayList<Term> terms = new ArrayList<Term>();

	/** The numbers of the chunks holding each term */
	private HashMap<String, TreeSet<Integer>> termChunks = new HashMap<String, TreeSet<Integer>>();

	/** Cosine similarity of each pair of chunks in the reduced space */
	private double[][] similarity;

	/**
	 * Runs the analysis.
	 * 
	 * @param project
	 *            the project whose document classes are analysed, class 1 first
	 * @param sentences
	 *            sentences per chunk; 0 or less gives one chunk per blank-line-separated paragraph
	 */
	public LSAResults(Project project, int sentences) {
		// Word counts per chunk, indexed by chunk number in parallel with chunks and chunkClass.
		ArrayList<HashMap<String, Integer>> chunkCounts = new ArrayList<HashMap<String, Integer>>();
		int classID = 1;
		for (DocumentClass dc : project.getDocumentClassCollection()) {
			for (String content : getChunks(dc.getText(), sentences)) {
				// The list size before the add is the new chunk's number, so numbering runs 0..n-1
				// across all classes in class order.
				chunks.add(new ChunkAnalysisStruct(chunks.size(), content, classID, dc.getDocumentName()));
				chunkClass.add(classID);
				chunkCounts.add(countWords(content));
			}
			// The counter advances even for a class with no chunks, so class numbers always match
			// the project's order.
			classID++;
		}
		// classID has passed the last class by one, so classID - 1 is the number of classes.
		TreeMap<String, int[]> classCounts = countTerms(chunkCounts, classID - 1);
		// countTerms must run first: it fills terms and termChunks, and its key set fixes the
		// matrix rows that computeSimilarities uses.
		computeSimilarities(chunkCounts, classCounts);
	}

	/**
	 * Splits a document into chunks of {@code sentences} sentences, or into paragraphs for 0 or
	 * less. Chunks are trimmed, and blank ones are dropped.
	 */
	static ArrayList<String> getChunks(String text, int sentences) {
		ArrayList<String> pieces = new ArrayList<String>();
		// A piece closes after the given number of sentences, counting from its start.
		if (sentences > 0) {
			Matcher m = SENTENCE_END.matcher(text);
			int start = 0;
			int count = 0;
			while (m.find()) {
				// A boundary counts as a sentence only when the piece so far holds non-blank text,
				// and the && keeps count from rising otherwise. For 2 sentences, "A. B.\n\nC."
				// gives "A. B." and then "C.": the blank line right after "B." starts no empty
				// sentence.
				if (text.substring(start, m.end()).trim().length() > 0 && ++count == sentences) {
					pieces.add(text.substring(start, m.end()));
					start = m.end();
					count = 0;
				}
			}
			// Whatever follows the last full piece becomes a shorter final chunk, or is dropped
			// below if it is blank.
			pieces.add(text.substring(start));
		} else {
			// The split is on exactly two line feeds: three in a row leave a piece starting with a
			// line feed, and four leave an empty piece, so both rely on the trim and filter below.
			pieces.addAll(Arrays.asList(text.split("\n\n")));
		}
		ArrayList<String> result = new ArrayList<String>();
		for (String p : pieces) {
			// Chunks are stored trimmed, so getChunkAsText returns the text without surrounding
			// white space.
			if (p.trim().length() > 0)
				result.add(p.trim());
		}
		return result;
	}

	/** Counts the content words of a chunk, in lower case */
	private static HashMap<String, Integer> countWords(String content) {
		HashMap<String, Integer> counts = new HashMap<String, Integer>();
		// The text is lower-cased before matching, so "The" and "the" count as one word and the
		// lower-case stop list applies.
		Matcher m = WORD.matcher(content.toLowerCase());
		while (m.find()) {
			String w = m.group();
			// One-character words such as "x" or "7" are dropped along with the stop words.
			if (w.length() > 1 && !STOP_WORDS.contains(w))
				counts.merge(w, 1, Integer::sum);
		}
		return counts;
	}

	/**
	 * Builds the terms: their frequency, the chunks that hold them and their log-likelihood.
	 * 
	 * @return each term's count per class (index = class number)
	 */
	private TreeMap<String, int[]> countTerms(ArrayList<HashMap<String, Integer>> chunkCounts, int classes) {
		TreeMap<String, int[]> classCounts = new TreeMap<String, int[]>();
		// Index 0 of each per-class array is never filled, because class numbers start at 1; the
		// arrays have classes + 1 slots.
		long[] classSize = new long[classes + 1];
		long total = 0;
		for (int c = 0; c < chunkCounts.size(); c++) {
			int cls = chunkClass.get(c);
			for (Map.Entry<String, Integer> e : chunkCounts.get(c).entrySet()) {
				classCounts.computeIfAbsent(e.getKey(), w -> new int[classes + 1])[cls] += e.getValue();
				// A TreeSet keeps each term's chunk numbers in ascending order and ignores
				// repeats.
				termChunks.computeIfAbsent(e.getKey(), w -> new TreeSet<Integer>()).add(c);
				classSize[cls] += e.getValue();
				total += e.getValue();
			}
		}
		for (Map.Entry<String, int[]> e : classCounts.entrySet()) {
			int frequency = 0;
			// Summing every slot, including the empty slot 0, gives the term's count over all
			// chunks.
			for (int count : e.getValue())
				frequency += count;
			double ll = 0;
			// The term's score is its largest log-likelihood for one class against all the others.
			// Starting from 0 keeps the score non-negative.
			for (int cls = 1; cls <= classes; cls++) {
				int a = e.getValue()[cls];
				ll = Math.max(ll, logLikelihood(a, frequency - a, classSize[cls], total - classSize[cls]));
			}
			// The TreeMap iterates keys in String order, so terms end up alphabetical.
			terms.add(new Term(e.getKey(), frequency, ll));
		}
		return classCounts;
	}

	/**
	 * Dunning's log-likelihood of a count a in a corpus of c words against a count b in a corpus of d
	 * words.
	 */
	static double logLikelihood(double a, double b, double c, double d) {
		// e1 and e2 are the counts expected if a + b were spread in proportion to corpus sizes.
		// For a=10, b=0, c=d=100: e1=5, so the result is 2*10*ln(10/5) ≈ 13.86.
		double e1 = c * (a + b) / (c + d);
		double e2 = d * (a + b) / (c + d);
		double ll = 0;
		// A zero count adds nothing, which also keeps log(0) out of the sum.
		if (a > 0)
			ll += a * Math.log(a / e1);
		if (b > 0)
			ll += b * Math.log(b / e2);
		return 2 * ll;
	}

	/**
	 * Fills the similarity matrix. The SVD A = U S Vt of the term-by-chunk matrix A gives the chunk
	 * vectors as the rows of V S. They are taken from the SVD of the smaller matrix At A = V S^2 Vt.
	 */
	private void computeSimilarities(ArrayList<HashMap<String, Integer>> chunkCounts, TreeMap<String, int[]> classCounts) {
		int n = chunks.size();
		// The matrix is allocated before the early return, so queries still work on an empty
		// analysis and see every similarity as 0.
		similarity = new double[n][n];
		if (n == 0 || classCounts.isEmpty())
			return;
		HashMap<String, Integer> row = new HashMap<String, Integer>();
		// Each word's row number is the map size before the put, so rows follow alphabetical order
		// from 0.
		for (String w : classCounts.keySet())
			row.put(w, row.size());
		DenseMatrix a = new DenseMatrix(row.size(), n);
		for (int c = 0; c < n; c++) {
			for (Map.Entry<String, Integer> e : chunkCounts.get(c).entrySet())
				a.set(row.get(e.getKey()), c, Math.log(1 + e.getValue()));
		}
		DenseMatrix gram = new DenseMatrix(n, n);
		// a^T a is the n×n matrix of dot products between chunk columns, usually far smaller than
		// the term-by-chunk matrix.
		a.transAmult(a, gram);
		SVD svd;
		try {
			// Non-convergence becomes an unchecked exception, so the constructor fails and no
			// partial analysis is returned.
			svd = SVD.factorize(gram);
		} catch (NotConvergedException e) {
			throw new IllegalStateException("The SVD did not converge", e);
		}
		double[] s = svd.getS();
		int k = 0;
		// Singular values come in descending order, so counting stops at the first negligible one
		// or at MAX_DIMENSIONS. With s = {9, 4, 1e-15}, k = 2; if s[0] is 0, k is 0 and every
		// similarity becomes 0.
		while (k < s.length && k < MAX_DIMENSIONS && s[k] > s[0] * 1e-12)
			k++;
		double[][] v = new double[n][k];
		double[] norm = new double[n];
		for (int c = 0; c < n; c++) {
			for (int i = 0; i < k; i++) {
				// The Gram matrix's singular vectors are A's right singular vectors, and its
				// values are A's squared singular values, so U(c,i)·sqrt(s[i]) is entry i of chunk
				// c's row of V S.
				v[c][i] = svd.getU().get(c, i) * Math.sqrt(s[i]);
				norm[c] += v[c][i] * v[c][i];
			}
			norm[c] = Math.sqrt(norm[c]);
		}
		for (int c = 0; c < n; c++) {
			for (int d = 0; d < n; d++) {
				double dot = 0;
				for (int i = 0; i < k; i++)
					dot += v[c][i] * v[d][i];
				// A chunk with a zero vector, such as one without content words, gets similarity 0
				// to every chunk, including itself.
				similarity[c][d] = (norm[c] == 0 || norm[d] == 0) ? 0 : dot / (norm[c] * norm[d]);
			}
		}
	}

	/**
	 * @param classID
	 *            a class number, or -1 for every class
	 * @return the chunks of that class in chunk order
	 */
	public ArrayList<ChunkAnalysisStruct> getChunksBelongingToClass(int classID) {
		ArrayList<ChunkAnalysisStruct> result = new ArrayList<ChunkAnalysisStruct>();
		for (int c = 0; c < chunks.size(); c++) {
			// -1 matches every chunk; a class number with no chunks yields an empty list.
			if (classID == -1 || chunkClass.get(c) == classID)
				result.add(chunks.get(c));
		}
		return result;
	}

	/**
	 * @return the numbers of the other chunks whose similarity to {@code chunk} is at least
	 *         {@code threshold}, in chunk order
	 */
	public ArrayList<Integer> getContributors(int chunk, double threshold) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		for (int c = 0; c < chunks.size(); c++) {
			// Lowering the threshold by EPSILON still admits values that rounding pushed just
			// under it, e.g. a duplicate chunk at 0.9999999 against a threshold of 1. The chunk
			// itself is always excluded.
			if (c != chunk && similarity[chunk][c] >= threshold - EPSILON)
				result.add(c);
		}
		return result;
	}

	/**
	 * @param classID
	 *            the class the contributors must belong to, or -1 for every class
	 * @param sortedByRelatedness
	 *            most similar first if true, else in chunk order
	 * @return the other chunks whose similarity to {@code chunk} is at least {@code threshold}
	 */
	public ArrayList<ChunkAnalysisStruct> getContributors(int chunk, double threshold, int classID,
			boolean sortedByRelatedness) {
		ArrayList<ChunkAnalysisStruct> result = new ArrayList<ChunkAnalysisStruct>();
		// Class filtering runs on the chunk-ordered threshold list, so the result is in chunk
		// order unless it is sorted below.
		for (int c : getContributors(chunk, threshold)) {
			if (classID == -1 || chunkClass.get(c) == classID)
				result.add(chunks.get(c));
		}
		if (sortedByRelatedness)
			result.sort(Comparator.comparingDouble(s -> -similarity[chunk][s.getChunkNo()]));
		return result;
	}

	/**
	 * @return the other chunks of every class whose similarity to {@code chunk} is at least
	 *         {@code threshold}, in chunk order
	 */
	public ArrayList<ChunkAnalysisStruct> getContributorsFromAllClasses(int chunk, double threshold) {
		return getContributors(chunk, threshold, -1, false);
	}

	/**
	 * @param classID
	 *            the class in which related chunks are counted, or -1 for every class but the chunk's
	 *            own
	 * @return the chunks of {@code chunk}'s class that have fewer than {@code minRelated} related
	 *         chunks at or above {@code threshold}
	 */
	public ArrayList<ChunkAnalysisStruct> getPoorlySourced(int chunk, int classID, double threshold, int minRelated) {
		ArrayList<ChunkAnalysisStruct> result = new ArrayList<ChunkAnalysisStruct>();
		// Every chunk of the given chunk's class is checked, not only the given chunk.
		int own = chunkClass.get(chunk);
		for (ChunkAnalysisStruct s : getChunksBelongingToClass(own)) {
			int related = 0;
			for (int c : getContributors(s.getChunkNo(), threshold)) {
				// With -1, only chunks of other classes count as related; otherwise only chunks of
				// classID count, which may be the chunk's own class.
				if (classID == -1 ? chunkClass.get(c) != own : chunkClass.get(c) == classID)
					related++;
			}
			// A minRelated of 0 or less never holds, so the result is then empty.
			if (related < minRelated)
				result.add(s);
		}
		return result;
	}

	/**
	 * @return the text of chunk number {@code chunk}
	 */
	public String getChunkAsText(int chunk) {
		return chunks.get(chunk).getContent();
	}

	/**
	 * @return the terms in alphabetical order
	 */
	public ArrayList<Term> getTerms() {
		// This is the list itself, not a copy; TermListModel copies it before sorting.
		return terms;
	}

	/**
	 * @return the numbers of the chunks that hold the term
	 */
	public Set<Integer> getChunksHoldingTerm(Term t) {
		// The set returned is the stored TreeSet, in ascending chunk order, or null for a word the
		// analysis never counted.
		return termChunks.get(t.getWord());
	}
}
