/*
 * Groups the interpretation names of one fuzzy requirement by the child cluster they came from,
 * keyed by the cluster number as a string. Clusters keeps the keys in first-seen order and
 * InterpretationsMap holds each key's list. IsSplit reports whether interpretations fall into more
 * than one cluster, and GetIntsForClusters collects the lists of all clusters but one.
 */
package lorrino.framework.Fuzzy_AC.PostProcessor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class InterpretationIndex
{
	protected Vector<String>					Clusters				= new Vector<String>();

	protected HashMap<String, Vector<String>>	InterpretationsMap		= new HashMap<String, Vector<String>>();

	protected String							FuzzyReqName;

	public InterpretationIndex(String TheName)
	{

		this.FuzzyReqName = TheName;
	}

	public void AddInterpretation(String Interpret, int ParentCluster)
	{

		Integer TempInt = new Integer(ParentCluster);
		// The cluster number becomes its decimal string, so 7 becomes "7"; lookups must use that
		// string form.
		String ClusterName = TempInt.toString();

		// The first interpretation for a cluster registers its key and a new list; later ones
		// append, keeping duplicates.
		if (!this.Clusters.contains(ClusterName))
		{

			this.Clusters.add(ClusterName);
			Vector<String> TempVector = new Vector<String>();
			TempVector.add(Interpret);

			this.InterpretationsMap.put(ClusterName, TempVector);
		}
		else
		{

			Vector<String> TempVector = this.InterpretationsMap.get(ClusterName);
			TempVector.add(Interpret);
			this.InterpretationsMap.put(ClusterName, TempVector);
		}

	}

	public boolean IsSplit()
	{

		if (this.Clusters.size() > 1) return true;
		else
			return false;
	}

	public String GetFuzzyReqName()
	{
		return this.FuzzyReqName;
	}

	public Vector<String> GetClusterIDs()
	{
		return this.Clusters;
	}

	public Vector<String> GetIntForCluster(String ClusterID)
	{
		return this.InterpretationsMap.get(ClusterID);
	}

	public Vector<Vector<String>> GetIntsForClusters(String ExcludeClusterID)
	{

		Vector<Vector<String>> ReturnVector = new Vector<Vector<String>>();
		Iterator<String> IDIt = this.Clusters.iterator();

		String TempID;

		while (IDIt.hasNext())
		{
			TempID = IDIt.next();

			if (!TempID.equals(ExcludeClusterID))
			{
				// Lists are added in Clusters order, and the stored vectors themselves are
				// returned, not copies.
				ReturnVector.add(this.InterpretationsMap.get(TempID));
			}

		}

		return ReturnVector;
	}

}
