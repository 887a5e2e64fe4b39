package lorrino.framework.Fuzzy_AC.PostProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import lorrino.framework.Configuration;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyReqsModel;
import lorrino.framework.clustering.Cluster;

public class PostProcessor
{

	public TreeAdjuster		MyTreeAdjuster		= new TreeAdjuster();
	public FuzzyReqsModel	MyFuzzyReqsModel;

	public PostProcessor()
	{
		this.MyFuzzyReqsModel = new FuzzyReqsModel();
	}

	public PostProcessor(FuzzyReqsModel reqModel)
	{
		this.MyFuzzyReqsModel = reqModel;
	}

	/**
	 * The tree is changed in place and returned, or null if some node could not be restructured.
	 * In that case the tree may already be partly changed.
	 */
	public Configuration Restructure(Configuration FeatureTree, FuzzyReqsModel FuzReqModel)
	{

		this.MyFuzzyReqsModel = FuzReqModel;

		// The bool var is set to true if the structure was
		// maintained and set to false if the structure could not be maintained
		boolean RestructureOK = true;

		// GetRoot adds a new root node to the tree when there is not exactly one orphan.
		RestructureOK = this.RestructureRecursive(this.GetRoot(FeatureTree), FeatureTree);

		if (RestructureOK) return FeatureTree;
		else
			return null;

	}

	/**
	 * Handles at most one split fuzzy requirement per node, then recurses into the children. Stops
	 * at the first failure.
	 */
	public boolean RestructureRecursive(Cluster CurrentNode, Configuration FeatureTree)
	{

		boolean SplitFound = false;
		boolean RecurseOK = true;

		InterpretationIndex TempIndex = new InterpretationIndex("");
		HashMap<String, InterpretationIndex> ReqIndexes = new HashMap<String, InterpretationIndex>();
		Iterator<Cluster> ChildIt = FeatureTree.getChildrenOf(CurrentNode.getID()).iterator();

		if (ChildIt.hasNext())
		{

			// Request the next node from the Iterator and construct an index
			// where the children nodes of the current parent node are sorted
			// according to their Fuzzy Requirement
			while (ChildIt.hasNext())
			{

				Cluster TempCluster = ChildIt.next();
				Iterator<String> ReqIt = TempCluster.getRequirements().iterator();

				String ReqName;
				while (ReqIt.hasNext())
				{

					ReqName = ReqIt.next();
					// An empty result marks a plain requirement, and those are not indexed.
					String FuzzyReq = this.MyFuzzyReqsModel.BelongsToFuzzyReq(ReqName);

					if (!FuzzyReq.equals(""))
					// the Name is a Fuzzy Requirement
					{

						if (ReqIndexes.containsKey(FuzzyReq))
						{

							TempIndex = ReqIndexes.get(FuzzyReq);
							TempIndex.AddInterpretation(ReqName, TempCluster.getID());
							ReqIndexes.put(FuzzyReq, TempIndex);
						}
						else
						// Index doesn´t exist
						{

							TempIndex = new InterpretationIndex(FuzzyReq);
							TempIndex.AddInterpretation(ReqName, TempCluster.getID());
							ReqIndexes.put(FuzzyReq, TempIndex);
						}
					}
				}
			}

			// Now ReqIndexes contains the Children of the current
			// parent node sorted according to the Fuzzy requirement that have
			// been mentioned
			// Let´s check ReqIndexes for sets > 1
			// That means it contains interpretations of a certain Fuzzy
			// requirement
			// that have been assigned to different children nodes

			Iterator<InterpretationIndex> IntIt = ReqIndexes.values().iterator();
			// Only the first split index in HashMap iteration order is restructured. That order
			// does not follow insertion.
			while (IntIt.hasNext() && !SplitFound)
			{

				TempIndex = IntIt.next();
				SplitFound = TempIndex.IsSplit();
			}

			if (SplitFound)
			// if so the flag SplitFound is set to true
			{

				boolean IsRecursOK = this.MyTreeAdjuster.RestructXorNode(CurrentNode, TempIndex, FeatureTree, this.MyFuzzyReqsModel.GetFuzzyReq(TempIndex.GetFuzzyReqName()));
				RecurseOK = RecurseOK && IsRecursOK;
			}

			// Up to this point we have just processed one node of the feature-tree.
			// Let's do this for the following nodes in this structure.
			ChildIt = FeatureTree.getChildrenOf(CurrentNode.getID()).iterator();

			while (ChildIt.hasNext() && RecurseOK)
			{

				RecurseOK = RecurseOK && this.RestructureRecursive(ChildIt.next(), FeatureTree);
			}

			return RecurseOK;
		}

		else return true;

	}

	/**
	 * With exactly one orphan, that orphan is the root. Otherwise, even with zero orphans, a new
	 * cluster gets the union of all orphan requirements and a link with each orphan.
	 */
	public Cluster GetRoot(Configuration Tree)
	{

		ArrayList<Cluster> Roots = Tree.getOrphans();
		Cluster NewRoot;

		if (Roots.size() == 1)
		{
			return Roots.get(0);
		}
		else
		// Multiple roots
		{

			NewRoot = new Cluster();
			Tree.add(NewRoot);
			Tree.addClusterToLevel(NewRoot, Tree.getLevelMap().size() + 1);

			Iterator<Cluster> RootsIt = Roots.iterator();
			Cluster TempRoot;
			Iterator<String> ReqIt;

			while (RootsIt.hasNext())
			{

				TempRoot = RootsIt.next();
				ReqIt = TempRoot.getRequirements().iterator();

				// add the Reqs from the current Root to the new root
				while (ReqIt.hasNext())
				{

					NewRoot.addReq(ReqIt.next());
				}

				// add a Link from the current root to the new
				// Root
				Tree.addLink(TempRoot.getID(), NewRoot.getID());
			}

			return NewRoot;
		}
	}

}
