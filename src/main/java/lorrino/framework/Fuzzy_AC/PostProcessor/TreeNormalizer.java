package lorrino.framework.Fuzzy_AC.PostProcessor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import lorrino.framework.Configuration;
import lorrino.framework.clustering.Cluster;

public class TreeNormalizer
{

	/**
	 * For each interpretation set fully present in the sub-tree root, those requirements are
	 * removed from every node of the sub-tree. Returns false when that would leave an empty node
	 * with children. The sub-tree may be partly changed by then.
	 */
	public boolean NormalizeSubTree(Configuration SubTree, Vector<Vector<String>> IntSets)
	{
		boolean ReturnResult = true;

		Cluster RootNode = GetRoot(SubTree);

		HashSet<String> ReqsofNode = RootNode.getRequirements();

		Iterator<Vector<String>> IntSetIt = IntSets.iterator();
		Vector<String> IntSet = new Vector<String>();

		boolean Contains;

		// Every interpretation set that is fully contained in the root node
		// is removed from the whole sub-tree
		while (IntSetIt.hasNext() && ReturnResult)
		{

			IntSet = IntSetIt.next();
			// An empty set counts as contained, so it still triggers a pass.
			Contains = ContainsIntSet(ReqsofNode, IntSet);

			if (Contains)
			{

				ReturnResult = NormConfigRecurse(RootNode, IntSet, SubTree);
			}
		}

		return ReturnResult;
	}

	public boolean NormConfigRecurse(Cluster Node, Vector<String> Interpretations, Configuration Tree)
	{

		boolean ReturnResult = true;

		Iterator<Cluster> ChildrenIt = Tree.getChildrenOf(Node.getID()).iterator();

		// The children are normalized first, that´s why this method calls
		// itself recursively
		while (ChildrenIt.hasNext() && ReturnResult)
		{

			// Children go first so that emptied leaves are deleted before their parent checks for
			// remaining children. For example, with parent {a,b} and leaf {a}, removing a deletes
			// the leaf and leaves the parent {b} with no children.
			ReturnResult = ReturnResult && this.NormConfigRecurse(ChildrenIt.next(), Interpretations, Tree);
		}

		Iterator<String> IntIt = Interpretations.iterator();

		// In this loop the current judged node removes all requirements that
		// belong to the interpretations

		String CurrentInt;

		while (IntIt.hasNext() && ReturnResult)
		{

			CurrentInt = IntIt.next();
			Node.removeRequirement(CurrentInt);
		}

		if (Node.getRequirements().size() == 0 && ReturnResult)

		// If all requirements have been removed from Node
		// and if ReturnResult = true
		// Then remove the Node
		{

			if (Tree.getChildrenOf(Node.getID()).size() > 0)
			// The empty node still has children, so it can't be removed
			{
				return false;
			}
			else
			// if there are no children -> remove the node
			{
				Tree.remove(Node);
			}
		}

		// A node shrunk to a single requirement loses all of its child sub-trees. Removed nodes
		// have zero requirements and skip this step.
		if (Node.getRequirements().size() == 1 && Tree.getChildrenOf(Node.getID()).size() > 0 && ReturnResult)
		{

			Iterator<Cluster> ChildIt = Tree.getChildrenOf(Node.getID()).iterator();

			// if the node has been shrunk to a single requirement through the
			// normalisation, its child sub-trees are removed

			while (ChildIt.hasNext())
			{
				Tree.removeSubConfig(ChildIt.next().getID());
			}
		}

		return ReturnResult;
	}

	/**
	 * Returns true when IntSet is empty.
	 */
	public boolean ContainsIntSet(HashSet<String> ReqsofNode, Vector<String> IntSet)
	// To check if ReqsofNode contains every element of IntSet
	{

		boolean ReturnResult = true;

		Iterator<String> IntIt = IntSet.iterator();

		while (IntIt.hasNext() && ReturnResult)
		{

			ReturnResult = ReturnResult && ReqsofNode.contains(IntIt.next());
		}

		return ReturnResult;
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

		//create New
		Tree.add(NewRoot);

		Iterator<Cluster> RootsIt  = Roots.iterator();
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
