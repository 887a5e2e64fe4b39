package lorrino.framework.Fuzzy_AC.PostProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import lorrino.framework.Configuration;
import lorrino.framework.Fuzzy_AC.FuzzyReqsModel.FuzzyRequirement;
import lorrino.framework.clustering.Cluster;

public class TreeAdjuster
{

	public TreeNormalizer	MyTreeNormalizer	= new TreeNormalizer();

	/**
	 * Gives Node one new XOR child per cluster in Index. Each child holds Node's requirements that
	 * are not interpretations of FReq, plus that cluster's interpretations. The original children
	 * are then removed. Returns false if a sub-tree could not be normalized.
	 */
	public boolean RestructXorNode(Cluster Node, InterpretationIndex Index, Configuration FeatureTree, FuzzyRequirement FReq)
	{

		boolean ResultOK = true;

		Iterator<String> Reqs = Node.getRequirements().iterator();
		Vector<String> ReqVector = new Vector<String>();

		String Req;
		Iterator<String> ClusterIDIt = Index.GetClusterIDs().iterator();
		ArrayList<Cluster> OrigChildren = FeatureTree.getChildrenOf(Node.getID());

		ArrayList<Cluster> XORNodes = new ArrayList<Cluster>();

		HashMap<String, String> XORCluster = new HashMap<String, String>();

		// We need to add all Non-Interpretations as a separated vector and add
		// this
		// to every new XOR Node so it isn't lost
		while (Reqs.hasNext())
		// create Vector with Non-Interpretation Reqs
		{

			Req = Reqs.next();
			if (!FReq.ContainsInterpretation(Req))
			{

				ReqVector.add(Req);
			}
		}

		String ClusterID;
		Cluster NewNode;

		Vector<String> ClusterInterpretations;
		// ResultOK does not change inside this loop, so every cluster gets a node.
		while (ClusterIDIt.hasNext() && ResultOK)
		{

			ClusterID = ClusterIDIt.next();

			NewNode = new Cluster();

			// Here we Get a Vector containing... no not the requirements of
			// the current cluster but those requirments that
			// have to be assigned to the new cluster because of the Fuzzy
			// Interpretation
			ClusterInterpretations = Index.GetIntForCluster(ClusterID);

			// The new node gets the Non-Interpretations plus the
			// interpretations of this cluster
			AddReqsToNode(NewNode, ReqVector, ClusterInterpretations);

			XORNodes.add(NewNode);
			// Maps each new node ID, as a string, back to the cluster it was built from. The
			// pruning step below reads it.
			XORCluster.put((new Integer(NewNode.getID())).toString(), ClusterID);
		}

		// attach the new nodes as XOR children
		FeatureTree.addXORChildren(Node.getID(), XORNodes);

		// We´ve created the Children for the XOR Node
		// Next step... prune
		Iterator<Cluster> XORIt = XORNodes.iterator();
		Cluster CurrentXOR;
		Cluster CurrentChild;
		Configuration CurrentSubTree;
		Iterator<Cluster> ChildIt;
		String ClustIDforXOR;

		while (XORIt.hasNext())
		{

			CurrentXOR = XORIt.next();

			// An XOR node with at most one requirement gets no copies of the original sub-trees.
			if (CurrentXOR.getRequirements().size() > 1)
			// Current XOR Node Interpretation of Fuzzy Requirement
			{

				ChildIt = OrigChildren.iterator();
				while (ChildIt.hasNext() && ResultOK)
				{

					// normalize sub-trees
					// if a sub-tree contains the interpretations of the other
					// clusters they have to be removed
					CurrentChild = ChildIt.next();

					CurrentSubTree = FeatureTree.getSubConfigOf(CurrentChild.getID(), false);

					ClustIDforXOR = XORCluster.get((new Integer(CurrentXOR.getID())).toString());
					// Interpretations belonging to every other cluster are stripped from this
					// sub-tree before it is attached.
					ResultOK = ResultOK && this.MyTreeNormalizer.NormalizeSubTree(CurrentSubTree, Index.GetIntsForClusters(ClustIDforXOR));

					// If all Requirements of a Sub-Tree have been removed
					// the CurrentSubTree is empty and is not attached
					if (ResultOK && CurrentSubTree.getClusters().size() > 0)
					{

						FeatureTree.addSubConfig(CurrentXOR.getID(), CurrentSubTree);
					}
				}
			}
		}

		// Now the original Children have to be removed here.
		ChildIt = OrigChildren.iterator();
		// On failure the original children stay in the tree alongside the new XOR nodes.
		while (ChildIt.hasNext() && ResultOK)
		{

			CurrentChild = ChildIt.next();
			FeatureTree.removeSubConfig(CurrentChild.getID());
		}

		return ResultOK;
	}

	/**
	 * Adds the non-interpretations first, then this cluster's interpretations.
	 * ClusterInterpretations must not be null.
	 */
	public void AddReqsToNode(Cluster Node, Vector<String> NewReqs, Vector<String> ClusterInterpretations)
	{

		Iterator<String> ReqIt = NewReqs.iterator();
		Iterator<String> IntIt = ClusterInterpretations.iterator();

		while (ReqIt.hasNext())
		// Non-Interpretations
		{

			Node.addReq(ReqIt.next());
		}

		while (IntIt.hasNext())
		// Interpretations of same Fuzzy Requirement
		{

			Node.addReq(IntIt.next());
		}
	}

	public Cluster GetRoot(Configuration Tree)
	{

		ArrayList<Cluster> Roots = Tree.getOrphans();
		Cluster NewRoot;

		if (Roots.size() == 1)
		{

			return Roots.get(0);
		}
		else
		{

			NewRoot = new Cluster();

			// create New
			Tree.add(NewRoot);

			Iterator<Cluster> RootsIt = Roots.iterator();
			Cluster TempRoot;

			Iterator<String> ReqIt;

			while (RootsIt.hasNext())
			{

				TempRoot = RootsIt.next();
				ReqIt = TempRoot.getRequirements().iterator();

				while (ReqIt.hasNext())
				{

					NewRoot.addReq(ReqIt.next());
				}

				Tree.addLink(TempRoot.getID(), NewRoot.getID());
			}

			return NewRoot;
		}
	}
}
