/*
 * Shows the analysis's terms in a Swing list. It keeps its own copy of the term list, so sorting
 * never reorders the analysis's alphabetical list. Each sort fires a change over all rows so the
 * list repaints. highlightChunks sets the flag on every chunk of the analysis from the chunks that
 * hold the chosen term, then repaints the given table.
 */
package lsat.gui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Set;

import javax.swing.AbstractListModel;

import lsat.lsa.LSAResults;
import lsat.lsa.Term;

/**
    The terms of an LSA analysis as a list, sortable by frequency or log-likelihood.
*/
public class TermListModel extends AbstractListModel<Term> {

    private LSAResults results;
    private ArrayList<Term> terms;

    public TermListModel(LSAResults results) {
        this.results = results;
        this.terms = new ArrayList<Term>(results.getTerms());
    }

    public int getSize() {
        return terms.size();
    }

    public Term getElementAt(int index) {
        return terms.get(index);
    }

	/**
	    Most frequent terms first.
	*/
    public void sortByFrequency() {
        // Equal frequencies fall back to alphabetical order, so the order is fixed; two terms of
        // frequency 5 list "bill" before "invoice".
        terms.sort(Comparator.comparingInt(Term::getFrequency).reversed().thenComparing(Term::getWord));
        fireContentsChanged(this, 0, terms.size() - 1);
    }

	/**
	    Highest log-likelihood first.
	*/
    public void sortByLL() {
        terms.sort(Comparator.comparingDouble(Term::getLogLikelihood).reversed().thenComparing(Term::getWord));
        fireContentsChanged(this, 0, terms.size() - 1);
    }

	/**
	    Marks every chunk that holds the term, unmarks the others, and repaints the table's rows:
	    the tables of the class filters share the chunks.
	*/
    public void highlightChunks(Term t, ChunkViewTableModel m) {
        // With no selected term or an empty table, nothing changes and earlier highlights stay.
        if (t == null || m.getRowCount() == 0) {
            return;
        }
        Set<Integer> holding = results.getChunksHoldingTerm(t);
        // Class -1 yields every chunk, so chunks that other class tables show change as well, not
        // only this table's rows.
        for (ChunkAnalysisStruct c : results.getChunksBelongingToClass(-1)) {
            c.setHighlighted(holding.contains(c.getChunkNo()));
        }
        m.fireTableRowsUpdated(0, m.getRowCount() - 1);
    }
}
