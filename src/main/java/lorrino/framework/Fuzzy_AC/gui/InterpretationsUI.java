/*
 * Keeps the ambiguous requirements to display and a Controller, either passed in or created fresh.
 */
package lorrino.framework.Fuzzy_AC.gui;

import java.util.Vector;

import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyReqsModel;
import lorrino.framework.Fuzzy_AC.controller.Controller;

/**
 * Contains methods to display and allow interaction with ambiguous requirements and their interpretations
 *
 */
public class InterpretationsUI {
	
	public Vector<String> MyAmbiguities;
	public Controller MyController;
	
	public InterpretationsUI(){
		MyAmbiguities = new Vector<String>();
		// A new Controller builds its own models, unshared with other instances.
		MyController = new Controller();
	}
	
	public InterpretationsUI(Controller TheController){
		MyAmbiguities = new Vector<String>();
		MyController = TheController;
	}
	
	public void Notify(FuzzyReqsModel UpdatedModel) {
	}

	public void SetAmbiguities(Vector<String> Ambiguities) {
		// Keeps the caller's Vector itself, not a copy.
		MyAmbiguities = Ambiguities;
	}

}
