// Stand-in for the Eclipse workspace API (the host's workspace cannot start outside Eclipse), backed by the file system.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A folder of the workspace.
 */
public interface IFolder extends IContainer {

	void create(boolean force, boolean local, IProgressMonitor monitor) throws CoreException;
}
