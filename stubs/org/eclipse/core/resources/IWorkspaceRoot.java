// Stand-in for the Eclipse workspace API (the host's workspace cannot start outside Eclipse), backed by the file system.
package org.eclipse.core.resources;

/**
 * The top of the workspace.
 */
public interface IWorkspaceRoot extends IContainer {
}
