// Stand-in for the trace repository server's workspace: opens file-backed repositories by name.
package net.soltaria.tracing.core;

import java.io.File;

/**
 * Opens trace repositories. Each repository is one file, named after it, in the folder given by the
 * system property {@code tracing.repository.dir} (default: {@code trace-repositories} in the
 * working folder).
 */
public class TraceWorkspace {

	private static final TraceWorkspace instance = new TraceWorkspace();

	public static TraceWorkspace getInstance() {
		return instance;
	}

	/**
	 * Opens the repository of that name, loading what was committed to it before. Every call opens
	 * it anew from its file.
	 */
	public RepositoryManager getRepositoryManager(String name) {
		File dir = new File(System.getProperty("tracing.repository.dir", "trace-repositories"));
		return new RepositoryManager(new Repository(new File(dir, name + ".trace")));
	}
}
