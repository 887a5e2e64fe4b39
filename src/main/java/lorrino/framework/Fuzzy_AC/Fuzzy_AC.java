package lorrino.framework.Fuzzy_AC;

import lorrino.framework.Configuration;
import lorrino.framework.Fuzzy_AC.controller.Controller;

/**
 * This class is  a wrapper to all classes 
 * that are involved in Fuzzy analysis and
 * conflict resolution.
 */
public class Fuzzy_AC {

    /**
     * Every call goes straight to the one Controller created here. This class keeps no state of
     * its own.
     */
    public Controller MyController;

    public Fuzzy_AC() {

        MyController = new Controller();
    }

    public String IdentifyAmbiguity(String FileHandle) {

        return MyController.IdentifyAmbiguity(FileHandle);
    }

    public Configuration AdjustFeatureTree(Configuration Tree) {

        return MyController.AdjustFeatureTree(Tree);
    }

    public Configuration Defuzzify(Configuration GTree) {

        return MyController.Defuzzify(GTree);
    }
}
