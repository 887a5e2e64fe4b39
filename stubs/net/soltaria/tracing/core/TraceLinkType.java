// Stand-in for the trace repository server's link type.
package net.soltaria.tracing.core;

public class TraceLinkType {

	private String name;
	String description;

	TraceLinkType(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return "LinkType[" + name + "]";
	}
}
