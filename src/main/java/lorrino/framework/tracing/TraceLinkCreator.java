/*
 * Connects TraceHelper to a repository and ensures the requirement type, the feature type and the
 * link type exist. It then stores each clustered feature and its requirements as artefacts and
 * links each feature to every one of its requirements. Names pass through removeSpaces before
 * lookup, so the same text always maps to the same artefact.
 */
package lorrino.framework.tracing;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.TreeSet;

import net.soltaria.tracing.core.TraceableArtefact;
import net.soltaria.tracing.core.TraceableArtefactType;

import lorrino.framework.clustering.Cluster;

public class TraceLinkCreator {

	TraceableArtefactType reqTAType;
	TraceableArtefactType featureTAType;
	
	public TraceLinkCreator(String repository)
	{
		// Must run before the type calls below. With an empty name repository_manager keeps any
		// earlier value, and if none was set the next line throws NullPointerException.
		TraceHelper.setATFRepository(repository);
		
		reqTAType     = TraceHelper.createElementTypeOnATF("TextualRequirement");
		System.out.println("Added requirement type");
		
		featureTAType = TraceHelper.createElementTypeOnATF("Feature");
		System.out.println("Added feature type");

		TraceHelper.createLinkTypeOnATF("ArborCraftLink");
		System.out.println("Added link type");
	}
	
	/**
	 * Features are visited in the TreeSet's sorted order. A requirement shared by several features
	 * is found by name and reused, getting one link from each feature.
	 */
	public void addLinks(TreeSet<Cluster> features)
	{
		Iterator<Cluster> featureIt = features.iterator();
		ATFUtils atfu = new ATFUtils();
	    	while (featureIt.hasNext())
	    	{
	    	   Cluster feature = featureIt.next();
	    	   
	    	   String featureName = removeSpaces(feature.getName());
	           System.out.println("Creating element: " + featureName);
	    	   TraceableArtefact featureTA = atfu.createElementOnATF(featureName, featureTAType,TraceHelper.repository_manager);
	
	           System.out.println("Added feature: " + feature.getName());
	           
	           Iterator<String> reqsIt = feature.getRequirements().iterator();
	           while (reqsIt.hasNext())
	           {
	        	   String req = removeSpaces(reqsIt.next());
	        	   TraceableArtefact reqTA = atfu.createElementOnATF(req, reqTAType,TraceHelper.repository_manager);
				     
	        	   System.out.println("Added requirement" + req);
				
	        	   TraceHelper.createLinkOnATF(featureTA, reqTA, "ArborCraftLink");
	        	   System.out.println("Added link" + feature);
	           } 
	        }
	}
	
	/**
	 * Drops every space and puts an underscore before each token, so "Big data  set" becomes
	 * "_Big_data_set". Runs of spaces collapse to one underscore, other whitespace is kept, and an
	 * empty or all-space string gives "".
	 */
	public String removeSpaces(String s)
	{
		StringTokenizer st = new StringTokenizer(s," ",false);
		String t="";
		while (st.hasMoreElements()) 
		{
			t+="_";
			t+= st.nextElement();
		}
		return t;
	}
	
}
