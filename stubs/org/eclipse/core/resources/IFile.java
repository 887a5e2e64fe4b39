// Stand-in for the Eclipse workspace API (the host's workspace cannot start outside Eclipse), backed by the file system.
package org.eclipse.core.resources;

import java.io.InputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A file of the workspace.
 */
public interface IFile extends IResource {

	void create(InputStream source, boolean force, IProgressMonitor monitor) throws CoreException;

	void setContents(InputStream source, boolean force, boolean keepHistory, IProgressMonitor monitor)
			throws CoreException;
}
