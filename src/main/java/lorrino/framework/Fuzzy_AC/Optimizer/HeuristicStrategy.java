/*
 * Strategy chosen for heuristic search; its Optimize returns null for every input tree.
 */
package lorrino.framework.Fuzzy_AC.Optimizer;

import lorrino.framework.Configuration;

public class HeuristicStrategy extends Strategy{

    @Override
    public Configuration Optimize(Configuration GTree) {

        //Not yet implemented
        return null;
    }

}
