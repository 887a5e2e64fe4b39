// Stand-in for the trace repository server's artefact.
package net.soltaria.tracing.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A named, typed artefact and the committed links that start at it.
 */
public class TraceableArtefact {

	TraceableArtefactType type;
	private String name;
	List<TraceLink> outgoingLinks = new ArrayList<TraceLink>();

	TraceableArtefact(TraceableArtefactType type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<TraceLink> getOutgoingLinks() {
		return outgoingLinks;
	}

	public String toString() {
		return "Artefact[" + name + "]";
	}
}
