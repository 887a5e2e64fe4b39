/*
 * Holds one interpretation's description and a weight per interest name. Weights start at 1 and
 * change only through SetIntValue, which never adds a new interest.
 */
package lorrino.framework.Fuzzy_AC.FuzzyReqsModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class Interpretation {

    public String Description;
    //Keys represent interests, Values represent weights
    public HashMap<String, Float> InterestValues;

    public Interpretation() {

        Description = "";
        InterestValues = new HashMap<String, Float>();
    }

    /**
     * Each given interest gets the default weight; a name repeated in Interests is added once.
     */
    public Interpretation(String NewDescription, Vector<String> Interests) {

        Description = NewDescription;
        InterestValues = new HashMap<String, Float>();

        Iterator<String> IntIt = Interests.iterator();

        while (IntIt.hasNext()) {

            CreateInterest(IntIt.next());
        }
    }

    /**
     * Returns false and keeps the current weight when the interest is already present.
     */
    public boolean CreateInterest(String Interest) {

        if (!(InterestValues.containsKey(Interest))) {

            //Default to a value of 1
            InterestValues.put(Interest, new Float(1));
            return true;
        }

        return false;
    }

    public boolean DeleteInterest(String Interest) {

        if (InterestValues.containsKey(Interest)) {

            InterestValues.remove(Interest);
            return true;

        } else {

            return false;

        }
    }

    /**
     * Unknown interests return false, so a weight is set only after CreateInterest has added the
     * key.
     */
    public boolean SetIntValue(String Interest, float Value) {

        if (InterestValues.containsKey(Interest)) {
            InterestValues.remove(Interest);
            InterestValues.put(Interest, new Float(Value));

            return true;

        } else {
            return false;
        }
    }//End method SetIntValue()

    public String GetDescription() {

        return Description;
    }//End method GetDescription()

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, Float> GetInterestValues() {

        return InterestValues;

    }//End method GetInterestValues()
}
