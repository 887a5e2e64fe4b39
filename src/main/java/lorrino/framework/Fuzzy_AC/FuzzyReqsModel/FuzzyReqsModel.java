package lorrino.framework.Fuzzy_AC.FuzzyReqsModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import lorrino.framework.Fuzzy_AC.gui.InterpretUI;

/**
 * This class is the model and controller part of the fuzzy requirement
 * model.
 */
public class FuzzyReqsModel {

    public Vector<String> Interests;//List of all interests (concerns)

    //List of all fuzzy requirements
    public HashMap<String, FuzzyRequirement> FuzzyReqs;

    //Index for all reverse pointers for the interpretations
    public HashMap<String, String> IndexedInterpretations;

    //Reverse pointer to the managing user interface
    public InterpretUI MyUI;
    

    /**
     * Without an observer, the model builds its own InterpretUI from null and 0.
     * DefineInterpretations and each successful update still need a UI to open or notify.
     */
    public FuzzyReqsModel() {
        Interests = new Vector<String>();
        FuzzyReqs = new HashMap<String, FuzzyRequirement>();
        IndexedInterpretations = new HashMap<String, String>();
        MyUI = new InterpretUI(null, 0, null);
    }

    public FuzzyReqsModel(InterpretUI ObserverUI) {

        Interests = new Vector<String>();
        FuzzyReqs = new HashMap<String, FuzzyRequirement>();
        IndexedInterpretations = new HashMap<String, String>();
        MyUI = ObserverUI;
    }

    /**
     * Keys are the ambiguity texts. A repeated text replaces the earlier FuzzyRequirement and
     * drops its interpretations. The UI opens only after every entry exists.
     */
    public void DefineInterpretations(Vector<String> Ambiguities) {

        //Create a new "empty" Fuzzy requirement for each ambiguity
        Iterator<String> AmbigIt = Ambiguities.iterator();

        while (AmbigIt.hasNext()) {

            String AmbigDesc = AmbigIt.next();
            FuzzyReqs.put(AmbigDesc, new FuzzyRequirement(AmbigDesc));
        }

        MyUI.open();
    }

    /**
     * The output path is the input path plus ".fac", so "reqs.txt" becomes "reqs.txt.fac".
     * Requirements are blocks of lines separated by blank lines. A block whose joined text is an
     * ambiguity key is replaced by its interpretations, in HashMap order rather than creation
     * order. Any exception gives null instead of a path.
     */
    public String WriteAnalysedReqs(String OriginalFileHandle) {

        //Read the original requirements and write the analysed requirements
        String OutputFileHandle = OriginalFileHandle.concat(".fac");

        try (
            BufferedReader Original =
                    new BufferedReader(
                    new FileReader(OriginalFileHandle));
            BufferedWriter Output =
                    new BufferedWriter(
                    new FileWriter(OutputFileHandle))) {

            while (Original.ready()) {

                String CurrentReq = GetReq(Original);
                if (FuzzyReqs.containsKey(CurrentReq)) {

                    FuzzyRequirement TempReq = FuzzyReqs.get(CurrentReq);

                    Iterator<Interpretation> IntIt = TempReq.GetInterpretations();

                    while (IntIt.hasNext()) {

                        Interpretation TempInt = IntIt.next();

                        Output.write(TempInt.GetDescription());

                        // The separator goes in only when another interpretation follows, so no
                        // blank line trails the last one.
                        if (IntIt.hasNext()) {

                            Output.newLine();
                            Output.newLine();
                        }
                    }

                    if (Original.ready()) {

                        Output.newLine();
                        Output.newLine();
                    }

                } else if (!CurrentReq.equals("")) {

                    // Empty results come from consecutive blank lines and are skipped, so a run of
                    // blank lines collapses to a single separator.
                    Output.write(CurrentReq);

                    if (Original.ready()) {

                        Output.newLine();
                        Output.newLine();
                    }
                }
            }

        } catch (Exception e) {

            System.out.println("Fatal: Tried to read or write requirement files that do not exist");
            return null;
        }

        return OutputFileHandle;
    }

    /**
     * Reads lines up to and including the next blank line and joins them with single spaces. For
     * example, "The system shall", "be fast", "" gives "The system shall be fast". If the first
     * line read is blank, the result is "". On a read error, whatever was gathered so far is
     * returned.
     */
    public String GetReq(BufferedReader Input) {

        String ReturnReq = "";
        String CurrentChunk = "";
        boolean FirstLine = true;

        try {

            /***************************
             * newline ==> empty string
             * -------------------------
             *
             * We'll read from the original input in
             * chunks. When we reach an empty string
             * (which means a newline), we'll
             * know that the requirement has ended.
             ***************************/
            while (Input.ready()) {

                CurrentChunk = Input.readLine();

                //Structural identification of a requirement
                if (CurrentChunk.equals("")) {

                    return ReturnReq;
                }

                //First line of a requirement? don't use space.
                //Otherwise, use one as a word separator.
                if(FirstLine){

                    ReturnReq = ReturnReq.concat(CurrentChunk);
                    FirstLine = false;

                }else{

                    ReturnReq = ReturnReq.concat(" " + CurrentChunk);
                }

            }//End while(Input.ready())

        } catch (Exception e) {

            System.out.println("Fatal: Error while reading original requirements file (Source: FuzzyReqsModel)");
        }

        return ReturnReq;
    }//end method GetReq()

    //Try to add a new interpretation to a fuzzy req.
    public boolean CreateInterpretation(String AmbReq, String Interpretation) {

        // AmbReq must already be a key from DefineInterpretations, or the call throws a
        // NullPointerException. The reverse index keeps one owner per interpretation text, so the
        // same text under two requirements keeps only the latest.
        FuzzyRequirement TempReq = FuzzyReqs.get(AmbReq);
        boolean UpdateOk = TempReq.CreateInterpretation(Interpretation, Interests);

        if (UpdateOk) {

            MyUI.Notify(this);
            IndexedInterpretations.put(Interpretation, AmbReq);
        }

        return UpdateOk;
    } //End method CreateInterpretation

    public boolean DeleteInterpretation(String AmbReq, String Interpretation) {

        // Same precondition as CreateInterpretation: AmbReq must already be defined.
        FuzzyRequirement TempReq = FuzzyReqs.get(AmbReq);

        MyUI.Notify(this);
        boolean UpdateOk = TempReq.DeleteInterpretation(Interpretation);
        if (UpdateOk) {
            MyUI.Notify(this);
            IndexedInterpretations.remove(Interpretation);
        }

        return UpdateOk;

    }//End method DeleteInterpretation()

    /**
     * The loop stops at the first requirement that reports failure. Interests changes only when
     * every requirement succeeds. Interpretations created later take their interests from this
     * list.
     */
    public boolean CreateInterest(String InterestName) {

        boolean UpdateOk = true;

        //Let each interpretation know about the new interest
        Iterator<FuzzyRequirement> FuzzyReqsIt = FuzzyReqs.values().iterator();

        while (FuzzyReqsIt.hasNext() && UpdateOk) {

            FuzzyRequirement TempReq = FuzzyReqsIt.next();
            UpdateOk = UpdateOk && TempReq.CreateInterest(InterestName);
        }

        if (UpdateOk) {

            Interests.add(InterestName);
            MyUI.Notify(this);
        }

        return UpdateOk;
    }//End method CreateInterest()

    public boolean DeleteInterest(String InterestName) {

        boolean UpdateOk = true;

        //Let all interpretation know that a certain interest (or concern) was
        //deleted by the user

        Iterator<FuzzyRequirement> FuzzyReqsIt = FuzzyReqs.values().iterator();

        while (FuzzyReqsIt.hasNext() && UpdateOk) {

            FuzzyRequirement TempReq = FuzzyReqsIt.next();
            UpdateOk = UpdateOk && TempReq.DeleteInterest(InterestName);
        }

        if (UpdateOk) {
            // Vector.remove(Object) removes only the first matching entry.
            Interests.remove(InterestName);
            MyUI.Notify(this);
        }

        return UpdateOk;
    }//End method DeleteInterest()

    //Returns vector of all fuzzy requirements
    public Vector<FuzzyRequirement> GetFuzzyReqs() {

        // The vector is new, so adding to or removing from it leaves the model unchanged. Its
        // elements are the stored requirements, and their order follows the HashMap.
        Vector<FuzzyRequirement> ResultVector = new Vector<FuzzyRequirement>();
        Iterator<FuzzyRequirement> FuzzyReqsIt = FuzzyReqs.values().iterator();

        while (FuzzyReqsIt.hasNext()) {
            ResultVector.add(FuzzyReqsIt.next());
        }

        return ResultVector;

    }//End method GetFuzzyReqs()

    //Set some interest value of an interpretation of a fuzzy requirement
    public boolean SetIntValue(String AmbReq, String Interpretation, String Interest, float Value) {
        // An unknown AmbReq throws. An unknown interpretation or interest returns false, and no
        // notification is sent.
        FuzzyRequirement TempReq = FuzzyReqs.get(AmbReq);

        boolean UpdateOk = TempReq.SetIntValue(Interpretation, Interest, Value);

        if (UpdateOk) {

            MyUI.Notify(this);
        }

        return UpdateOk;
    }//End method SetIntValue()

    //Returns the fuzzy requirement an interpretation belongs to, or an empty string
    public String BelongsToFuzzyReq(String InterpretationDescription) {

        // Returns "" rather than null for text that is not a known interpretation.
        if (IndexedInterpretations.containsKey(InterpretationDescription)) {

            return IndexedInterpretations.get(InterpretationDescription);
        } else {

            return "";
        }
    }//End method BelongsToFuzzyReq()

    public FuzzyRequirement GetFuzzyReq(String FReqName) {

        return FuzzyReqs.get(FReqName);
    }

    //Gets values for an interpretation of an ambiguous requirement
    public HashMap<String, Float> GetInterestValues(String Interpretation) {

        // Returns null for unknown text. Otherwise it returns the interpretation's own weight map,
        // so edits to it change the stored weights without any notification.
        if (IndexedInterpretations.containsKey(Interpretation)) {

            //Find corresponding fuzzy requirement
            String BelongsToFReq = IndexedInterpretations.get(Interpretation);
            FuzzyRequirement FReq = FuzzyReqs.get(BelongsToFReq);

            //Ask fuzzy requirement for values of requested interpretation
            return FReq.GetInterestValues(Interpretation);
        } else {

            return null;
        }
    }//End method GetInterestValues

    public boolean IsInterpretation(String IntDesc) {

        return IndexedInterpretations.containsKey(IntDesc);
    }// End method IsInterpretation()

    public Vector<String> GetInterests(){

        // This is the live list. Changing it directly skips the per-requirement updates and the UI
        // notification.
        return Interests;
    }//End method GetInterests()

    /**
     * The model is valid only with at least one interest and with every fuzzy requirement holding
     * at least one interpretation. With interests but no fuzzy requirements, it is valid.
     */
    public boolean IsValid(){

        if(Interests.size() > 0){

            Iterator<FuzzyRequirement> FuzzyReqIt = FuzzyReqs.values().iterator();

            while(FuzzyReqIt.hasNext()){

                FuzzyRequirement TempReq = FuzzyReqIt.next();

                if(!TempReq.HasInterpretations())
                    return false;
            }

        }else{

            return false;
        }

        return true;
    }//End method IsValid()
}
