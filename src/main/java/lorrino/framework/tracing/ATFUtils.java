/*
 * Creates artefact types, link types, artefacts and trace links in a tracing repository, reusing
 * any that already exist so repeated runs add nothing twice. Each write runs the same sequence on
 * the repository's persistence manager: begin, create through the type or item manager, add, then
 * commit. An IOException from that block is printed and not rethrown. The type helpers are static
 * and take the RepositoryManager as a parameter. Artefact lookup goes through TraceHelper, so
 * TraceHelper must already be connected to a repository.
 */
package lorrino.framework.tracing;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import net.soltaria.tracing.core.ItemManager;
import net.soltaria.tracing.core.RepositoryManager;
import net.soltaria.tracing.core.TraceLink;
import net.soltaria.tracing.core.TraceLinkType;
import net.soltaria.tracing.core.TraceableArtefact;
import net.soltaria.tracing.core.TraceableArtefactType;
import net.soltaria.tracing.core.TypeManager;

public class ATFUtils {
	
	/**
	 * Looks the type up by name and creates it only when the lookup yields null. Returns the
	 * existing type, the newly committed one, or null when commit throws IOException.
	 */
	public static TraceableArtefactType createElementTypeOnATF(String new_type, RepositoryManager rm){
		
		System.out.println("creating element type "+new_type);
		TypeManager typeMgr = rm.getTypeManager();
		System.out.println("typemanager "+typeMgr);
		TraceableArtefactType elemtype=typeMgr.findArtefactTypeByName(new_type);
		if (elemtype==null){
			System.out.println("Starting persistence manager");
			rm.getPersistenceManager().begin();
			System.out.println("Creating artefact type");
			TraceableArtefactType req_type=typeMgr.createArtefactType(new_type, null);
			System.out.println("Adding artefact type");
			rm.getPersistenceManager().add(req_type);
			//commit the changes
			try {
				rm.getPersistenceManager().commit();
				System.out.println("element type created"+new_type);
				return req_type;
			} catch (IOException e) {
				e.printStackTrace();
			} 
			return null;
		}else{
			System.out.println("element type created"+new_type);
			return elemtype;
		}
	}


	/**
	 * Uses the same find-then-create pattern as createElementTypeOnATF, but returns nothing, so
	 * callers fetch the type later with findLinkTypeByName. The closing message prints whether the
	 * type was created, found, or failed to commit.
	 */
	public static void createLinkTypeOnATF(String new_link_type, RepositoryManager rm) {
		
		System.out.println("Creating link type: "+new_link_type);
		TypeManager typeMgr = rm.getTypeManager();
		TraceLinkType linkType = rm.getTypeManager().findLinkTypeByName( new_link_type );
		if (linkType==null){
			rm.getPersistenceManager().begin();
			TraceLinkType tlt=typeMgr.createLinkType(new_link_type, null);
			rm.getPersistenceManager().add(tlt);
			//commit the changes
			try {
				rm.getPersistenceManager().commit();
			} catch (IOException e) {
				e.printStackTrace();
			} 
		}
		System.out.println("Link Created: "+new_link_type);
	}

	/**
	 * Scans the result of an unconstrained artefact query and returns the first artefact whose
	 * name has the same characters as name, or null if none matches.
	 */
	private TraceableArtefact findArtefact(RepositoryManager rm, String name) {
		System.out.println(rm.getQueryManager());
		Collection col= rm.getQueryManager().queryOnArtefacts().execute();
		Object[] artefacts=col.toArray();
		for (int i=0;i<artefacts.length;i++){
			TraceableArtefact ta = (TraceableArtefact) artefacts[i];
			if (ta.getName().contentEquals(name)){
				return ta;
			}
		}
		return null;		
	}

	public TraceableArtefact createElementOnATF(String element_name,
			TraceableArtefactType artifact_type, RepositoryManager rm) {
		TraceableArtefact requirement_artefact = null;
		//first check if the element has already been added as an artefact in the repository. search by name
		TraceableArtefact element_artefact = TraceHelper.existsArtefact(element_name);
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
				ItemManager itemManager = rm.getItemManager();
				rm.getPersistenceManager().begin();
				requirement_artefact = itemManager.createTraceableArtefact(artifact_type, element_name);
				rm.getPersistenceManager().add(requirement_artefact);
				// Putting the artefact in the repository's artefact collection lets
				// TraceHelper.existsArtefact, which scans that collection, find it by name on the
				// next call.
				rm.getRepository().getArtefacts().add(requirement_artefact);
				rm.getPersistenceManager().commit();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return requirement_artefact;	
		}else{
			System.out.println("Got it!");
			return element_artefact;
		}	
			
	}

	public void createLinkOnATF(
			TraceableArtefact feature_artefact,
			TraceableArtefact requirement_artefact, String link_type_name,  RepositoryManager rm) {
		// Elsewhere a null from findLinkTypeByName means the type is missing. Here that value is
		// used as is for both the duplicate check and createTraceLink, so the link type should be
		// created first.
		TraceLinkType linkType = rm.getTypeManager().findLinkTypeByName(link_type_name);
		if (!existsLinkOnATF(feature_artefact, requirement_artefact, linkType))
		{
			try {
				//begin changes
				rm.getPersistenceManager().begin();
				//create the new link
				TraceLink link = rm.getItemManager().createTraceLink(feature_artefact, requirement_artefact, linkType);
				//make the link persistent
				rm.getPersistenceManager().add(link);
				//commit the changes
				rm.getPersistenceManager().commit();
				System.out.println("commit sucedido");
			} catch (IOException err) {
				err.printStackTrace();
			}
		}
		System.out.println("Link created sucessfully!");
	}

	/**
	 * True if some outgoing link of source has target among its targets and has this type. Artefact and type
	 * are compared by reference (==), not by equals.
	 */
	public boolean existsLinkOnATF(TraceableArtefact source,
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
