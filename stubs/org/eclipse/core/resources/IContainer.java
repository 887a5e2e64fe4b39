// Stand-in for the Eclipse workspace API (the host's workspace cannot start outside Eclipse), backed by the file system.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.IPath;

/**
 * A resource holding other resources.
 */
public interface IContainer extends IResource {

	IFile getFile(IPath path);

	IFolder getFolder(IPath path);

	/** @return the existing resource at the path below this container, or null */
	IResource findMember(IPath path);
}
