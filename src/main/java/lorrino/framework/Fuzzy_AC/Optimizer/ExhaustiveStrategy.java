package lorrino.framework.Fuzzy_AC.Optimizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

/**
 * Searches configurations depth-first. Each XOR node is split into one candidate per alternative.
 * The last candidate whose leaves and whole-tree values all pass becomes the result.
 */
public class ExhaustiveStrategy extends Strategy {

    public Configuration ResultTree;
    public HashMap<String, Float> ResultTreeValues;
    Vector<Configuration> Candidates;

    public int TreeID;

    public ExhaustiveStrategy() {

        ResultTreeValues = new HashMap<String, Float>();
        Candidates = new Vector<Configuration>();
    }

    @Override
    public Configuration Optimize(Configuration GTree) {

        // The starting best is 0 per interest when maximising and 1 when minimising. Weights
        // default to 1, so the first passing tree can always meet it.
        ResultTreeValues = new HashMap<String, Float>();

        Iterator<String> IntIt = MyFuzzyReqModel.GetInterests().iterator();

        //Set default interest values of total result
        while (IntIt.hasNext()) {

            if (MyOptModel.GetCritIsMax()) {

                ResultTreeValues.put(IntIt.next(), new Float(0));

            } else {

                ResultTreeValues.put(IntIt.next(), new Float(1));

            }

        }

        // EvaluateTrees removes candidates until the list is empty, so the field is empty again
        // after each run.
        Candidates.add(GTree);

        // EvaluateTrees only ever returns true. The result is ResultTree, which stays null if no
        // candidate has ever passed on this instance.
        boolean SearchOK = EvaluateTrees(Candidates);

        if (SearchOK) {

            WriteTreeVals();
            return ResultTree;

        } else {

            return null;

        }

    }//End method Optimize()

    /**
     * Takes candidates in turn until none is left, including candidates appended by XOR splits
     * during the run.
     */
    public boolean EvaluateTrees(Vector<Configuration> Trees) {

        while (Trees.size() != 0) {

            Configuration CurrentTree = Trees.remove(0);
            // Each candidate starts with every interest at 1, so the first interpretation's
            // weights set the running values.
            EvalTree(CurrentTree, NewTreeValsMap(), Trees);
        }

        return true;
    }

    public HashMap<String, Float> NewTreeValsMap() {

        HashMap<String, Float> ReturnMap = new HashMap<String, Float>();
        Iterator<String> IntIt = MyFuzzyReqModel.GetInterests().iterator();

        while (IntIt.hasNext()) {

            ReturnMap.put(IntIt.next(), new Float(1));

        }

        return ReturnMap;
    }

    //Evaluates a function tree in a depth-first (from left to right) manner
    public void EvalTree(Configuration CurrentTree, HashMap<String, Float> TreeVals, Vector<Configuration> RemainingTrees) {

        Cluster Root = GetRoot(CurrentTree);
        boolean EvalOK = Evaluate(Root, CurrentTree, TreeVals, RemainingTrees);

        // A later leaf can still lower a value, so a minimised criterion and upper limits are
        // judged here on the values of the whole tree.
        String Crit = MyOptModel.GetCriterion();
        EvalOK = EvalOK && MyOptModel.EvaluateValues(TreeVals) && (MyOptModel.GetCritIsMax()
                || !TreeVals.containsKey(Crit) || TreeVals.get(Crit) <= ResultTreeValues.get(Crit));

        if (EvalOK) {
            // A later passing tree replaces an earlier one. It is judged against
            // ResultTreeValues, so each replacement is no worse on the criterion.
            ResultTree = CurrentTree;
            ResultTreeValues = TreeVals;
        }

    }

    //Steps through the configuration tree recursively and evaluates leaves
    public boolean Evaluate(Cluster Node, Configuration CurrentTree, HashMap<String, Float> TreeVals, Vector<Configuration> RemainingTrees) {

        // XOR is checked before ordinary children. A node with XOR children is never evaluated
        // itself; the tree is split and this pass returns false.
        ArrayList<ArrayList<Cluster>> XORChildren = CurrentTree.getXORChildren(Node.getID());
        ArrayList<Cluster> Children = CurrentTree.getChildrenOf(Node.getID());


        if (!XORChildren.isEmpty()) {

            System.out.println("GASP.... found a XOR node");

            FoundXORNode(Node, CurrentTree, RemainingTrees);

            System.out.println("PFIEEW, XOR node resolved");

            //Backtrack
            return false;
        }
        if (!Children.isEmpty()) {

            Iterator<Cluster> ChildIt = Children.iterator();
            boolean ChildrenOK = true;

            // ChildrenOK stays true while every child passes. The first failing child stops the
            // remaining children and the false propagates up.
            while (ChildIt.hasNext() && ChildrenOK) {

                Cluster TempChild = ChildIt.next();
                ChildrenOK = Evaluate(TempChild, CurrentTree, TreeVals, RemainingTrees);

            }

            return ChildrenOK;

        } //End if

        //No children or XOR? We got a leaf!
        return EvalLeaf(Node, TreeVals);

    }//End method Evaluate()

    //Adds configurations to the backlog that resolve the XOR node. XOR node
    //will be given to each child once.
    public void FoundXORNode(Cluster XORNode, Configuration Tree, Vector<Configuration> RemainingTrees){

        // Only the first XOR group of the node is split here.
        Iterator<ArrayList<Cluster>> XORChildListIt = Tree.getXORChildren(XORNode.getID()).iterator();

        //Only the first list of children is used
        ArrayList<Cluster> XORChildren = XORChildListIt.next();
        ArrayList<Configuration> XORSubTrees = new ArrayList<Configuration>();

        System.out.println("Found XOR Node...");

        //Store subconfigurations and delete from tree
        Iterator<Cluster> XORChildIt = XORChildren.iterator();

        // Each alternative is taken out as its own sub-configuration before being removed, so it
        // can be grafted back alone.
        while (XORChildIt.hasNext()) {

            Cluster RemoveChild = XORChildIt.next();

            XORSubTrees.add(Tree.getSubConfigOf(RemoveChild.getID(), true));
            Tree.removeSubConfig(RemoveChild.getID());
            
        }

        Tree.removeXORChildren(XORNode.getID());

        Iterator<Configuration> XORTreesIt = XORSubTrees.iterator();

        while (XORTreesIt.hasNext()) {

            // A separate sub-configuration of the pruned tree is taken for each alternative, so
            // each candidate carries exactly one of them.
            Configuration NewConfigTree = Tree.getSubConfigOf(GetRoot(Tree).getID(), true);
            Configuration XORSubTree = XORTreesIt.next();

            // When the XOR node is the root, the alternative itself becomes the next candidate.
            boolean TransferOK = TransferChild(XORNode.getID(), XORSubTree, NewConfigTree);
            if (TransferOK) {

                RemainingTrees.add(NewConfigTree);

            } else {

                RemainingTrees.add(XORSubTree);

            }
        }
    }//End method FoundXORNode()

    /**
     * Puts the alternative in place of the XOR node under the node's parent. Returns false when
     * the XOR node is the root, because it has no parent.
     */
    public boolean TransferChild(int XORID, Configuration XORSubTree, Configuration NewTree){

        if(GetRoot(NewTree).getID() != XORID){

            Cluster XORParent = NewTree.getParentOf(XORID);
            NewTree.removeSubConfig(XORID);
            NewTree.addSubConfig(XORParent.getID(), XORSubTree);

            return true;
        }

        return false;
    }

    //Evaluates a leaf of the configuration tree and adds to the result
    //Returns true if still within the specified limits.
    public boolean EvalLeaf(Cluster Leaf, HashMap<String, Float> TreeVals) {

        //If the cluster represents more than one requirement, then
        //it must be impossible to use a specific interpretation
        //of one of them
        HashSet<String> Reqs = Leaf.getRequirements();

        if (Reqs.size() == 1) {

            String Req = Reqs.iterator().next();

            if (MyFuzzyReqModel.IsInterpretation(Req)) {

                HashMap<String, Float> IntVals = MyFuzzyReqModel.GetInterestValues(Req);

                Iterator<String> IntIt = IntVals.keySet().iterator();

                //Evaluate each interest for itself
                while (IntIt.hasNext()) {

                    String CurrentInterest = IntIt.next();

                    Float CurrentTreeVal = TreeVals.get(CurrentInterest);

                    Float IntVal = IntVals.get(CurrentInterest);

                    Float CurrentBestVal = ResultTreeValues.get(CurrentInterest);

                    //Take minimum of interpretations and their result
                    Float NewCurrentVal = Min(CurrentTreeVal, IntVal);

                    //Judge criteria first.. current best value / interpretation
                    if (CurrentInterest.equals(MyOptModel.GetCriterion())) {

                        //Check if this interpretation is worse... The running minimum only
                        //falls, so a maximised criterion can fail here; EvalTree judges a
                        //minimised one on the whole tree
                        if (NewCurrentVal < CurrentBestVal && MyOptModel.GetCritIsMax()) {

                            return false;
                        }

                    } else {

                        //A lower limit (> or >=) missed here stays missed; EvalTree judges
                        //upper limits on the whole tree

                        if (!MyOptModel.SatisfiesRestriction(CurrentInterest, NewCurrentVal)
                                && MyOptModel.RestrictIsLEQ(CurrentInterest)) {

                            return false;
                        }

                    }

                    TreeVals.remove(CurrentInterest);
                    TreeVals.put(CurrentInterest, NewCurrentVal);

                }//End while


            }//end if

        } else {//end if(size == 1)

            return false;
        }

        return true;
    }//End method EvalLeaf()

    /**
     * On a tie, B is returned.
     */
    public Float Min(Float A, Float B) {

        if (A < B) {
            return A;
        } else {
            return B;
        }
    }//End method Min()

    public void WriteTreeVals(){

        Iterator<String> IntIt = ResultTreeValues.keySet().iterator();

        System.out.println();
        System.out.println();
        System.out.println("Optimisation Report");
        System.out.println("===================");
        System.out.println();
        System.out.println("Interest values for resulting tree:");
        System.out.println("-----------------------------------");

        while(IntIt.hasNext()){

            String Interest = IntIt.next();
            Float Val = ResultTreeValues.get(Interest);

            System.out.println(Interest + ": " + Val.toString());

        }
        
        System.out.println();
        System.out.println();
    }//End method WriteTreeValues

    //Makes sure that a given configuration as only one possible root
    public Cluster GetRoot(Configuration Tree){

        // With exactly one orphan, that orphan is the root. With zero or several, a new root is
        // added to the tree, takes the union of their requirements, and each orphan is linked to
        // it. Later calls then find the single root.
        ArrayList<Cluster> Roots = Tree.getOrphans();

        if(Roots.size() == 1)
            return Roots.get(0);

        //Multiple roots? Create one and return it
        Cluster NewRoot = new Cluster();
        Tree.add(NewRoot);
        Tree.addClusterToLevel(NewRoot, Tree.getLevelMap().size() + 1);

        Iterator<Cluster> RootsIt = Roots.iterator();

        while(RootsIt.hasNext()){

            Cluster TempRoot = RootsIt.next();

            Iterator<String> ReqIt = TempRoot.getRequirements().iterator();

            //Copy requirements from other roots..
            while(ReqIt.hasNext()){

                NewRoot.addReq(ReqIt.next());

            }

            Tree.addLink(TempRoot.getID(), NewRoot.getID());
        }

        return NewRoot;
    }//End method GetRoot()
}
