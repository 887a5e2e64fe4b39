/*
 * Stores one term's word, its total count over all chunks and its best per-class log-likelihood.
 * There are no setters, so the values never change after LSAResults creates the term; the term
 * list sorts and displays them.
 */
package lsat.lsa;

/**
    A term of the analysed corpus with its frequency and log-likelihood, as the term list shows it.
*/
public class Term {

    private String word;
    private int frequency;
    private double logLikelihood;

    public Term(String word, int frequency, double logLikelihood) {
        this.word = word;
        this.frequency = frequency;
        this.logLikelihood = logLikelihood;
    }

	/**
	    @return the term itself
	*/
    public String getWord() {
        return this.word;
    }

	/**
	    @return how often the term occurs in all chunks
	*/
    public int getFrequency() {
        return this.frequency;
    }

	/**
	    @return the highest log-likelihood of the term's count in one class against the rest
	*/
    public double getLogLikelihood() {
        return this.logLikelihood;
    }

    public String toString() {
        // Uses two decimals in the default locale, e.g. "invoice (12, 13.86)"; a locale that
        // writes decimal commas gives "13,86".
        return word + " (" + frequency + ", " + String.format("%.2f", logLikelihood) + ")";
    }
}
