// Stand-in for the Eclipse workspace API (the host's workspace cannot start outside Eclipse), backed by the file system.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;

/**
 * A file or folder of the workspace, named by its workspace-relative path.
 */
public interface IResource {

	int DEPTH_INFINITE = 2;

	boolean exists();

	String getName();

	/** @return the path of this resource in the file system */
	IPath getLocation();

	IPath getRawLocation();

	IProject getProject();

	void refreshLocal(int depth, IProgressMonitor monitor) throws CoreException;

	void delete(boolean force, IProgressMonitor monitor) throws CoreException;

	void setPersistentProperty(QualifiedName key, String value) throws CoreException;

	String getPersistentProperty(QualifiedName key) throws CoreException;
}
