// Stand-in for the trace repository server's query manager.
package net.soltaria.tracing.core;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Queries over a repository's committed items.
 */
public class QueryManager {

	private Repository repository;

	QueryManager(Repository repository) {
		this.repository = repository;
	}

	public ArtefactQuery queryOnArtefacts() {
		return new ArtefactQuery();
	}

	/** A query over all artefacts. */
	public class ArtefactQuery {

		public Collection<TraceableArtefact> execute() {
			return new ArrayList<TraceableArtefact>(repository.getArtefacts());
		}
	}
}
