// Stand-in for the trace repository server's link.
package net.soltaria.tracing.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A typed link from one source artefact to its targets.
 */
public class TraceLink {

	TraceableArtefact source;
	private TraceLinkType type;
	private List<TraceableArtefact> targets = new ArrayList<TraceableArtefact>();

	TraceLink(TraceableArtefact source, TraceLinkType type) {
		this.source = source;
		this.type = type;
	}

	public List<TraceableArtefact> getTargets() {
		return targets;
	}

	public TraceLinkType getType() {
		return type;
	}
}
