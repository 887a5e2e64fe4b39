/*
 * Represents one ambiguous requirement and its candidate interpretations, keyed by their
 * description text. FuzzyReqsModel looks a requirement up by description and forwards
 * interpretation and interest changes here, and interest changes are passed on to every
 * interpretation in turn. The interest names given to CreateInterpretation seed each new
 * interpretation, so later interests reach it only through CreateInterest.
 */
package lorrino.framework.Fuzzy_AC.FuzzyReqsModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class FuzzyRequirement {

    //Description of the associated requirement
    public String Description;
    //All possible interpretations for the associated requirement
    public HashMap<String, Interpretation> Interpretations;

    public FuzzyRequirement() {

        Description = "";
        Interpretations = new HashMap<String, Interpretation>();
    }

    public FuzzyRequirement(String TheDescription) {

        Description = TheDescription;
        Interpretations = new HashMap<String, Interpretation>();

    }

    /**
     * Returns false when the interpretation is unknown; otherwise returns the interpretation's own
     * answer, which is false when it lacks the interest.
     */
    public boolean SetIntValue(String InterpretationDesc, String Interest, float Value) {

        if (Interpretations.containsKey(InterpretationDesc)) {

            Interpretation TempInt = Interpretations.get(InterpretationDesc);
            return TempInt.SetIntValue(Interest, Value);

        } else {

            return false;
        }

    }//End method SetIntValue()

    /**
     * Always returns true: UpdateOk never changes, so every interpretation is visited, and one
     * that already has the interest keeps its weight.
     */
    public boolean CreateInterest(String InterestName) {

        boolean UpdateOk = true;

        //Let all interpretation know about the new interest
        Iterator<Interpretation> IntsIt = Interpretations.values().iterator();

        while (IntsIt.hasNext() && UpdateOk) {

            Interpretation TempInt = IntsIt.next();

            TempInt.CreateInterest(InterestName);


        }

        return UpdateOk;
    }//End method CreateInterest()

    /**
     * Like CreateInterest, visits every interpretation and returns true even when none held the
     * interest.
     */
    public boolean DeleteInterest(String InterestName) {

        boolean UpdateOk = true;

        //Let all interpretation know that a certain interest (or concern) was
        //deleted by the user

        Iterator<Interpretation> IntsIt = Interpretations.values().iterator();

        while (IntsIt.hasNext() && UpdateOk) {

            Interpretation TempInt = IntsIt.next();
            TempInt.DeleteInterest(InterestName);

        }

        return UpdateOk;
    }// End method DeleteInterest()

    /**
     * A duplicate description returns false and leaves the existing interpretation and its weights
     * untouched.
     */
    public boolean CreateInterpretation(String InterpretationDesc, Vector<String> Interests) {

        if (!Interpretations.containsKey(InterpretationDesc)) {
            Interpretations.put(InterpretationDesc, new Interpretation(InterpretationDesc, Interests));

            return true;

        } else {

            return false;
        }
    }//End method CreateInterpretation()

    public boolean DeleteInterpretation(String Interpretation) {

        if (Interpretations.containsKey(Interpretation)) {
            Interpretations.remove(Interpretation);

            return true;
            
        } else {

            return false;

        }



    }//End method DeleteInterpretation()

    /**
     * The interpretation must exist: for an unknown description get yields null and the call
     * throws NullPointerException. The live map is returned, so edits by the caller change the
     * stored weights.
     */
    public HashMap<String, Float> GetInterestValues(String InterpretationDesc) {

        Interpretation TempInt = Interpretations.get(InterpretationDesc);

        return TempInt.GetInterestValues();
        
    }//End method GetInterestValues()

    /**
     * Iterates the live values in HashMap order, which is the order WriteAnalysedReqs writes
     * interpretations in.
     */
    public Iterator<Interpretation> GetInterpretations() {
        return Interpretations.values().iterator();
    }


    public String GetDescription() {

        return Description;
    }//End method GetDescription

    public boolean ContainsInterpretation(String Interpretation) {

        return Interpretations.containsKey(Interpretation);
    }

    public boolean HasInterpretations() {
        return (!(Interpretations.isEmpty()));
    }
}
