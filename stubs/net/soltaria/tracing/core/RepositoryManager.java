// Stand-in for the trace repository server's repository manager.
package net.soltaria.tracing.core;

/**
 * The managers of one open repository.
 */
public class RepositoryManager {

	private Repository repository;
	private TypeManager typeManager;
	private PersistenceManager persistenceManager;
	private ItemManager itemManager;
	private QueryManager queryManager;

	RepositoryManager(Repository repository) {
		this.repository = repository;
		typeManager = new TypeManager(repository);
		persistenceManager = new PersistenceManager(repository);
		itemManager = new ItemManager();
		queryManager = new QueryManager(repository);
	}

	public Repository getRepository() {
		return repository;
	}

	public TypeManager getTypeManager() {
		return typeManager;
	}

	public PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}

	public ItemManager getItemManager() {
		return itemManager;
	}

	public QueryManager getQueryManager() {
		return queryManager;
	}

	public String toString() {
		return "RepositoryManager[" + repository.getFile() + "]";
	}
}
