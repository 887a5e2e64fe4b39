// Stand-in for the trace repository server's artefact type.
package net.soltaria.tracing.core;

public class TraceableArtefactType {

	private String name;
	String description;

	TraceableArtefactType(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return "ArtefactType[" + name + "]";
	}
}
