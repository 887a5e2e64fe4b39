package lorrino.framework.Fuzzy_AC.Optimizer;

import java.util.HashMap;
import java.util.Iterator;

import lorrino.framework.Fuzzy_AC.gui.OptimisationUI;

/**
 * Criterion and Max decide how ExhaustiveStrategy judges the criterion interest. Every other
 * interest can hold at most one Restriction, keyed by its name.
 */
public class OptimizationModel {

    public String Criterion;//Attribute to optimize
    public boolean Max;//Determines whether optimize to max or min
    public HashMap<String, Restriction> Restrictions;//All restrictions
    public OptimisationUI MyUI;
    public String SolveStrategy;

    /**
     * This constructor leaves MyUI null. DefineParameters and every successful change notify MyUI,
     * so they need the other constructor.
     */
    public OptimizationModel() {

        Criterion = "";
        Max = true;
        Restrictions = new HashMap<String, Restriction>();
        SolveStrategy = "Exhaustive";

    }

    public OptimizationModel(OptimisationUI ObserverUI) {

        Criterion = "";
        Max = true;
        Restrictions = new HashMap<String, Restriction>();
        MyUI = ObserverUI;

        SolveStrategy = "Exhaustive";

    }

    public Strategy GetSolveStrategy(){

        // Any value other than "Heuristic" selects the exhaustive search.
        if(SolveStrategy.equals("Heuristic"))
            return new HeuristicStrategy();
        else
            return new ExhaustiveStrategy();

    }//End method GetSolveStrategy()

    /**
     * Accepts only the two display labels and stores the short key that GetSolveStrategy checks.
     * Any other label returns false and leaves the strategy as it was.
     */
    public boolean SetStrategy(String StratName){

        if(StratName.equals("Exhaustive Search")){

            SolveStrategy = "Exhaustive";

        }else if(StratName.equals("Heuristic Search")){

            SolveStrategy = "Heuristic";

        }else{

            return false;
        }

        return true;
    }//End method SetStrategy()

    public void DefineParameters() {

        MyUI.open();
    }//End method DefineParameters()

    /**
     * Only "<", "<=", ">" and ">=" are accepted. A second restriction on the same interest is
     * rejected; delete the first to change it.
     */
    public boolean CreateRestriction(String InterestName, String Operator, float Value) {

        boolean UpdateOk;

        //Check validity of operator
        if (!(Operator.equals("<") || Operator.equals("<=") || Operator.equals(">") || Operator.equals(">="))) {

            return false;

        } else {

            //Create restriction only if not already existing
            if (!Restrictions.containsKey(InterestName)) {

                Restrictions.put(InterestName, new Restriction(InterestName, Operator, Value));
                UpdateOk = true;

            } else {

                UpdateOk = false;
            }

            if (UpdateOk) {

                MyUI.Notify(this);
            }

        }//end if...else

        return UpdateOk;
    }//End method

    public boolean DeleteRestriction(String InterestName) {

        boolean UpdateOk;

        if (Restrictions.containsKey(InterestName)) {

            Restrictions.remove(InterestName);
            UpdateOk = true;

        } else {
            UpdateOk = false;
        }

        if (UpdateOk) {
            MyUI.Notify(this);
        }

        return UpdateOk;
    }//End method DeleteRestriction()

    public boolean SetOptimizationCriterion(String InterestName, boolean TheMax) {

        // The name is not checked against the interests. If no interest has this name, no leaf is
        // judged on the criterion and every interest is held only to its restriction.
        Criterion = InterestName;
        Max = TheMax;
        MyUI.Notify(this);

        return true;

    }//End method SetOptimizationCriterion()

    public boolean SatisfiesRestriction(String InterestName, float Value) {

        if (Restrictions.containsKey(InterestName)) {

            Restriction TempRestriction = Restrictions.get(InterestName);
            return TempRestriction.Satisfied(Value);

        }//end if

        //If no restiction for a given interest exists, then anything
        //will fit..
        return true;
    }//end method SatisfiesRestriction()


    //Returns true if all values satisfy all existing restrictions
    public boolean EvaluateValues(HashMap<String, Float> InterestValues) {

        //Iterate through HashMap to compare values with current
        //optimization criteria

        Iterator<String> KeyIt = InterestValues.keySet().iterator();
        boolean ValuesOk = true;

        while (KeyIt.hasNext() && ValuesOk) {

            String Interest = KeyIt.next();
            Restriction TempRestrict = Restrictions.get(Interest);

            //Interests without a restriction are always satisfied
            if (TempRestrict != null) {
                ValuesOk = ValuesOk && TempRestrict.Satisfied(InterestValues.get(Interest).floatValue());
            }

        }

        return ValuesOk;

    }//end method EvaluateValues()

    public String GetCriterion() {

        return Criterion;
    }//End method GetCriterion()

    public boolean GetCritIsMax() {

        return Max;
    }

    /**
     * An interest without a restriction throws a NullPointerException.
     */
    public boolean RestrictIsLEQ(String InterestName) {

        Restriction TempRestrict = Restrictions.get(InterestName);
        return TempRestrict.IsLEQ();
    }

    public Iterator<Restriction> GetRestrictions() {

        return Restrictions.values().iterator();
    }//End method GetRestrictions()


    public boolean SetCritMax(boolean IsMax){

        Max = IsMax;
        return true;
    }
}
