// Stand-in for the Eclipse workspace API (the host's workspace cannot start outside Eclipse), backed by the file system.
package org.eclipse.core.resources;

/**
 * The workspace: a folder of the file system.
 */
public interface IWorkspace {

	IWorkspaceRoot getRoot();
}
