/*
 * Holds a process-wide connection to one tracing repository in static fields and offers static
 * helpers that create artefact types, link types, artefacts and links in it. setATFRepository must
 * run first, because every repository helper dereferences repository_manager. Each helper reuses
 * an item found by name, or by link identity, before creating one through a begin/add/commit
 * sequence. traceCreated and traceRemoved only log to standard error, reporting the features last
 * passed to setLinkedFeatures.
 */
package lorrino.framework.tracing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.soltaria.tracing.core.ItemManager;
import net.soltaria.tracing.core.QueryManager;
import net.soltaria.tracing.core.RepositoryManager;
import net.soltaria.tracing.core.TraceLink;
import net.soltaria.tracing.core.TraceLinkType;
import net.soltaria.tracing.core.TraceWorkspace;
import net.soltaria.tracing.core.TraceableArtefact;
import net.soltaria.tracing.core.TraceableArtefactType;
import net.soltaria.tracing.core.TypeManager;

public class TraceHelper {
	
	/**
	 * The shared connection, also read directly by TraceLinkCreator. It stays null until a
	 * non-empty repository name is given.
	 */
	protected static RepositoryManager repository_manager;

	private static QueryManager query_manager;
	
	/**
	 * A private copy of the caller's list, so later changes to that list are not seen. It is null
	 * until setLinkedFeatures runs, and the trace messages then print "null".
	 */
	private static List<String> lsCurrentFeatures;

	/**
	 * Null means tracing is off; traceCreated and traceRemoved check it.
	 */
	private static String sATFRepository;

    /**
     * An empty name only switches tracing off and leaves any earlier connection in place. A
     * non-empty name connects again through the TraceWorkspace singleton on every call. A null
     * name throws NullPointerException at equals.
     */
    public static void setATFRepository(String sRepository) {
    	
    	System.err.println("Asked to trace to <" + sRepository + ">");
	
    	if (sRepository.equals(""))
    		sATFRepository = null;
    	else
    	{
    		sATFRepository = sRepository;
    		System.out.println("connecting to repository");
    		repository_manager = TraceWorkspace.getInstance().getRepositoryManager(sATFRepository);
    		System.out.println(repository_manager);
    		query_manager      = repository_manager.getQueryManager();
    		System.out.println(query_manager);
    		System.out.println("connected to repository");
    	}
    	
        System.err.println("ATF Repository set to <" + sATFRepository + ">");
    }
    
    public static void setLinkedFeatures(List<String> lsFeatures)
    {
    	lsCurrentFeatures = new ArrayList<String>(lsFeatures);
    }
    
    public static void traceCreated(Object oTarget, String sTargetType) {
    	
    	if (sATFRepository != null)
    	{
    		System.err.println("Created " + oTarget + " which is a <" + sTargetType + ">.\n" +
    				"\tThe following features were involved: " + lsCurrentFeatures + "\n" +
    				"\tTracing to <" + sATFRepository + ">");
    	}
    	else
    		System.err.println("Not tracing because no repository given...");
      
    }
    
    public static void traceRemoved(Object oTarget, String sTargetType) {
    	
    	if (sATFRepository != null)
    	{
    		System.err.println("Removed " + oTarget + " which is a <" + sTargetType + ">.\n" +
    				"\tThe following features were involved: " + lsCurrentFeatures + "\n" +
    				"\tTracing to <" + sATFRepository + ">");
    	}
    	else
    		System.err.println("Not tracing because no repository given...");
      
    }
    
	/**
	 * Returns the existing type, the newly committed one, or null if commit throws IOException.
	 */
	public static TraceableArtefactType createElementTypeOnATF(String new_type){
		
			TypeManager typeMgr = repository_manager.getTypeManager();
			TraceableArtefactType elemtype=typeMgr.findArtefactTypeByName(new_type);
			if (elemtype==null){
				repository_manager.getPersistenceManager().begin();
				TraceableArtefactType req_type=typeMgr.createArtefactType(new_type, null);
				repository_manager.getPersistenceManager().add(req_type);
				//commit the changes
				try {
					repository_manager.getPersistenceManager().commit();
					return req_type;
				} catch (IOException e) {
					e.printStackTrace();
				} 
				return null;
			}else{
				return elemtype;
			}
	}

	public static void createLinkTypeOnATF(String new_link_type) {
		
		TypeManager typeMgr = repository_manager.getTypeManager();
		TraceLinkType linkType = repository_manager.getTypeManager().findLinkTypeByName( new_link_type );
		if (linkType==null){
			repository_manager.getPersistenceManager().begin();
			TraceLinkType tlt=typeMgr.createLinkType(new_link_type, null);
			repository_manager.getPersistenceManager().add(tlt);
			//commit the changes
			try {
				repository_manager.getPersistenceManager().commit();
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Begins a persistence session, then scans the repository's artefact collection in order and
	 * returns the first artefact whose name has the same characters as name. Returns null if none
	 * matches. A null name throws NullPointerException once any artefact is compared.
	 */
	public static TraceableArtefact existsArtefact(String name) {
		System.out.println("Checking for artefact: "+name);
		repository_manager.getPersistenceManager().begin();
		System.out.println(repository_manager.getRepository().getArtefacts().size());
		Iterator<TraceableArtefact> artefactsIt=repository_manager.getRepository().getArtefacts().iterator();
		while (artefactsIt.hasNext()){
			TraceableArtefact nextArtefact=artefactsIt.next();
			System.out.println("NAME: "+nextArtefact.getName());
			if (nextArtefact.getName().contentEquals(name)){
				return nextArtefact;
			}
		}
		return null;		
	}

	/**
	 * Reuses the artefact if the name lookup finds one. Otherwise it creates and commits a new
	 * artefact. After an IOException the value already held in requirement_artefact is returned.
	 */
	public static TraceableArtefact createElementOnATF(String element_name,
			TraceableArtefactType artifact_type) {
		TraceableArtefact requirement_artefact = null;
		//first check if the element has already been added as an artefact in the repository. search by name
		System.out.println("Getting query manager...");
		System.out.println("Adding constraints...");
		System.out.println("Executing...");
			TraceableArtefact element_artefact = existsArtefact(element_name);
			if (element_artefact == null){
				try {
					if (element_name == null || element_name.equals("null") || element_name.equals(""))
					{
						//do nothing
					}
					else
					{
						System.out.println("artifacttype: "+artifact_type);
					}
					ItemManager itemManager = repository_manager.getItemManager();
					repository_manager.getPersistenceManager().begin();
					//create the artefact with the given type and name
					requirement_artefact = itemManager.createTraceableArtefact(artifact_type, element_name);
					repository_manager.getPersistenceManager().add(requirement_artefact);
					//commit the changes
					repository_manager.getPersistenceManager().commit();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return requirement_artefact;	
			}else{
				return element_artefact;
			}	
			
	}

	/**
	 * Creates the link only when existsLinkOnATF finds no link of this type from feature_artefact
	 * to requirement_artefact, so calling twice adds one link.
	 */
	public static void createLinkOnATF(
			TraceableArtefact feature_artefact,
			TraceableArtefact requirement_artefact,
			String link_type_name) {
		TraceLinkType linkType = repository_manager.getTypeManager().findLinkTypeByName(link_type_name);
		if (!existsLinkOnATF(feature_artefact, requirement_artefact, linkType))
		{
			try {
				//begin changes
				repository_manager.getPersistenceManager().begin();
				//create the new link
				TraceLink link = repository_manager.getItemManager().createTraceLink(feature_artefact, requirement_artefact, linkType);
				//make the link persistent
				repository_manager.getPersistenceManager().add(link);
				//commit the changes
				repository_manager.getPersistenceManager().commit();
				System.out.println("commit sucedido");
			} catch (IOException err) {
				err.printStackTrace();
			}
		}
	}

	/**
	 * Returns true at the first outgoing link of source that lists target among its targets and
	 * has the same type object. Both checks compare references with ==.
	 */
	public static boolean existsLinkOnATF(TraceableArtefact source,
			TraceableArtefact target, TraceLinkType type) {	
		for(Iterator iterator = source.getOutgoingLinks().iterator(); iterator.hasNext();){
			TraceLink link = (TraceLink)iterator.next();
			for (Iterator iterator2 = link.getTargets().iterator(); iterator2.hasNext();){
				TraceableArtefact linkTarget = (TraceableArtefact) iterator2.next();
				if (linkTarget == target && link.getType() == type){
					return true;
				}
			}
		}
		return false;
	}

}
