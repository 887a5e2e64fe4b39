// Stand-in for the trace repository server's item manager.
package net.soltaria.tracing.core;

/**
 * Creates artefacts and links; they join the repository when committed.
 */
public class ItemManager {

	public TraceableArtefact createTraceableArtefact(TraceableArtefactType type, String name) {
		return new TraceableArtefact(type, name);
	}

	public TraceLink createTraceLink(TraceableArtefact source, TraceableArtefact target, TraceLinkType type) {
		TraceLink link = new TraceLink(source, type);
		link.getTargets().add(target);
		return link;
	}
}
