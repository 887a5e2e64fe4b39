/*
 * Keeps a Controller for showing defuzzification settings and results, either passed in by the
 * caller or created fresh.
 */
package lorrino.framework.Fuzzy_AC.gui;

import lorrino.framework.Fuzzy_AC.Optimizer.OptimizationModel;
import lorrino.framework.Fuzzy_AC.controller.Controller;

/**
 * Contains methods to display defuzzification settings and results
 *
 */
public class DefuzzificationUI {

	public Controller MyController;
	
	public DefuzzificationUI(){
		// Creates a separate Controller, which builds its own models and UI shells.
		MyController = new Controller();
	}
	
	public DefuzzificationUI(Controller TheController){
		MyController = TheController;
	}
	
	public void Notify(OptimizationModel OptModel) {
	}

}
