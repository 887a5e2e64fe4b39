package lorrino.framework.Fuzzy_AC.controller;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import lorrino.framework.Configuration;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyReqsModel;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.Interpretation;
import lorrino.framework.Fuzzy_AC.Optimizer.OptimizationModel;
import lorrino.framework.Fuzzy_AC.Optimizer.Optimizer;
import lorrino.framework.Fuzzy_AC.PostProcessor.PostProcessor;
import lorrino.framework.Fuzzy_AC.PreProcessor.PreProcessor;
import lorrino.framework.Fuzzy_AC.gui.InterpretUI;
import lorrino.framework.Fuzzy_AC.gui.OptimisationUI;

/**
 * 
 * Controller connects the Models and UI objects in the module Fuzzy_AC 
 *
 */
public class Controller {
	
	public FuzzyReqsModel MyFuzzyReqModel;
	public PreProcessor MyPreProcessor;
	public PostProcessor MyPostProcessor;
	public OptimizationModel MyOptModel;
	public Optimizer MyOptimizer;
	
	
	
	/**
	 * Builds both models with their UIs. The order matters: PostProcessor and Optimizer both take
	 * MyFuzzyReqModel, so the first block must run before them.
	 */
	public Controller(){
		try{
			// Display.getDefault() creates the display on the calling thread if none exists, so
			// this constructor belongs on the SWT UI thread.
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			InterpretUI IntUI = new InterpretUI(shell,0, this);
			MyFuzzyReqModel = new FuzzyReqsModel(IntUI);
			}
		catch(Exception e){
			// Exceptions are only printed. The constructor still completes, and any field not yet
			// assigned in the block stays null.
			e.printStackTrace();
		}
		System.out.println("getting preprocessor");
		MyPreProcessor = new PreProcessor();
		System.out.println("getting postprocessor");
		MyPostProcessor = new PostProcessor(MyFuzzyReqModel);
		System.out.println("DONE");
		try{
			Display display = Display.getDefault();
			// Each UI gets its own Shell on the shared default display.
			Shell shell = new Shell(display);
			OptimisationUI OptUI = new OptimisationUI(shell,0, this);
			MyOptModel = new OptimizationModel(OptUI);
			MyOptimizer = new Optimizer(MyOptModel, MyFuzzyReqModel);
			}
		catch(Exception e){
			// On failure here, MyOptModel or MyOptimizer may stay null, and the constructor still
			// returns normally.
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Identify the ambiguities in the given requirements documentation file
	 * @param FileHandle File with the analysed requirements documentation
	 * @return Document describing the FuzzyReqsModel, e.g., all ambiguous requirements and their interpretations
	 */
	public String IdentifyAmbiguity(String FileHandle) {
		Vector<String> Ambiguities = new Vector<String>();
		// Every call replaces the preprocessor made in the constructor with one bound to this
		// file.
		MyPreProcessor = new PreProcessor(FileHandle, "Simple");
		Ambiguities = MyPreProcessor.Identify();
		// Interpretations are defined before the model is written, so the returned document
		// includes them.
		MyFuzzyReqModel.DefineInterpretations(Ambiguities);
		return MyFuzzyReqModel.WriteAnalysedReqs(FileHandle);
	}

	
	/**
	 * Restructure the feature model 
	 * @param Tree input feature model
	 * @return output feature model
	 */
	public Configuration AdjustFeatureTree(Configuration Tree) {
		return MyPostProcessor.Restructure(Tree, MyFuzzyReqModel);
	}

	/**
	 * Defuzzification of the FuzzyVars in the FeatureModel 
	 * @param GTree feature model 
	 * @return defuzzified feature model
	 */
	public Configuration Defuzzify(Configuration GTree) {
		// Parameters are defined again right before every optimization run, not once at
		// construction.
		MyOptModel.DefineParameters();
		return MyOptimizer.Optimize(GTree);
	}

	
	/**
	 * Create a new fuzzy requirement interpretation in the FuzzyReqsModel
	 * @param AmbReq The ambiguous requirement
	 * @param Interpretation The interpretation as included in the requirement
	 * @return True if the interpretation was added, false otherwise
	 */
	public boolean CreateInterpretation(String AmbReq, String Interpretation){
		return MyFuzzyReqModel.CreateInterpretation(AmbReq, Interpretation);
	}
	
	/**
	 * Delete a fuzzy requirement interpretation in the FuzzyReqsModel
	 * @param AmbReq The ambiguous requirement
	 * @param Interpretation The interpretation as included in the requirement
	 * @return True if the interpretation was deleted, false otherwise
	 */
	public boolean DeleteInterpretation(String AmbReq, String Interpretation){
		return MyFuzzyReqModel.DeleteInterpretation(AmbReq, Interpretation);
	}

	public Iterator<Interpretation> GetInterpretations(String AmbReq) {
		return MyFuzzyReqModel.GetFuzzyReq(AmbReq).GetInterpretations();
	}
	
	public boolean CreateInterest(String InterestName){
		return MyFuzzyReqModel.CreateInterest(InterestName);
	}
	
	public boolean DeleteInterest(String InterestName){
		return MyFuzzyReqModel.DeleteInterest(InterestName);
	}
	
	public boolean SetInterestValue(String FuzzyReq, String Interpret, String IntName, Float NewVal){
		return MyFuzzyReqModel.SetIntValue(FuzzyReq, Interpret, IntName, NewVal);
	}
	
	public HashMap<String, Float> GetInterestValues(String Interpret){
		return MyFuzzyReqModel.GetInterestValues(Interpret);
	}
	
	public boolean CreateRestriction(String InterestName, String Operator, float Value){
		return MyOptModel.CreateRestriction(InterestName, Operator, Value);
	}
	
	public boolean DeleteRestriction(String InterestName){
		return MyOptModel.DeleteRestriction(InterestName);
	}
	
	public boolean SetOptimizationCriterion(String InterestName, boolean Max){
		return MyOptModel.SetOptimizationCriterion(InterestName, Max);
	}
	
	/**
	 * Returns the live model, not a copy, so callers share its later changes.
	 */
	public FuzzyReqsModel GetReqsModel(){
		return MyFuzzyReqModel;
	}

	public OptimizationModel GetOptModel(){
		return MyOptModel;
	}


	public Vector<String> GetInterests() {
		return MyFuzzyReqModel.GetInterests();
	}


	public boolean SelectStrategy(String StratName) {
		return MyOptModel.SetStrategy(StratName);
	}


	public boolean SetCritMax(boolean IsMax) {
		return MyOptModel.SetCritMax(IsMax);
	}


	public boolean ReqModelIsValid() {
		return MyFuzzyReqModel.IsValid();
	}
}
