// Stand-in for the trace repository server's type manager.
package net.soltaria.tracing.core;

/**
 * Finds committed types by name and creates new ones (kept once committed).
 */
public class TypeManager {

	private Repository repository;

	TypeManager(Repository repository) {
		this.repository = repository;
	}

	/** The first committed artefact type of that name, or null. */
	public TraceableArtefactType findArtefactTypeByName(String name) {
		for (TraceableArtefactType t : repository.artefactTypes)
			if (t.getName().equals(name))
				return t;
		return null;
	}

	public TraceableArtefactType createArtefactType(String name, String description) {
		return new TraceableArtefactType(name, description);
	}

	/** The first committed link type of that name, or null. */
	public TraceLinkType findLinkTypeByName(String name) {
		for (TraceLinkType t : repository.linkTypes)
			if (t.getName().equals(name))
				return t;
		return null;
	}

	public TraceLinkType createLinkType(String name, String description) {
		return new TraceLinkType(name, description);
	}
}
