/*
 * Keeps the document classes in adding order. A class's list position plus one is its class number
 * in the analysis, so the order of adding fixes the numbering.
 */
package lsat.structures;

import java.util.ArrayList;

/**
    An LSA project: its document classes in order. The first class added is class 1.
*/
public class Project {

    private ArrayList<DocumentClass> documentClasses = new ArrayList<DocumentClass>();

	/**
	    Adds a class after those already added.
	*/
    public void addDocumentClass(DocumentClass dc) {
        // Nothing checks for duplicates: adding a class twice makes the analysis treat its text as
        // two classes.
        documentClasses.add(dc);
    }

	/**
	    @return the document classes in class order
	*/
    public ArrayList<DocumentClass> getDocumentClassCollection() {
        // This is the live list, so changes made through it change the project.
        return documentClasses;
    }
}
