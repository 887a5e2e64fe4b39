// Stand-in for the trace repository server's persistence manager.
package net.soltaria.tracing.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the items added since begin() and, on commit(), keeps them in the repository and writes
 * the repository to its file.
 */
public class PersistenceManager {

	private Repository repository;
	private List<Object> added = new ArrayList<Object>();

	PersistenceManager(Repository repository) {
		this.repository = repository;
	}

	/** Starts a new change; items added but not committed before are dropped. */
	public void begin() {
		added.clear();
	}

	public void add(Object item) {
		added.add(item);
	}

	public void commit() throws IOException {
		for (Object item : added)
			repository.keep(item);
		added.clear();
		repository.save();
	}
}
