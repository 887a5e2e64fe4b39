// Stand-in for the Eclipse workspace API (the host's workspace cannot start outside Eclipse), backed by the file system.
package org.eclipse.core.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;

/**
 * Gives the workspace: the folder named by the system property "workspace.location", else the
 * file system root, so that absolute paths are workspace paths as they are. Resources are handles
 * on workspace paths; refreshing does nothing, since every call reads the file system itself.
 * Persistent properties are kept for the life of the program.
 */
public final class ResourcesPlugin {

	/** The system property naming the workspace folder. */
	public static final String WORKSPACE_LOCATION = "workspace.location";

	private static final Map<String, Map<QualifiedName, String>> PROPERTIES = new HashMap<String, Map<QualifiedName, String>>();

	private static final IWorkspace WORKSPACE = new IWorkspace() {
		public IWorkspaceRoot getRoot() {
			return new Root();
		}
	};

	private ResourcesPlugin() {
	}

	public static IWorkspace getWorkspace() {
		return WORKSPACE;
	}

	static CoreException failure(String message, Throwable cause) {
		return new CoreException(new Status(IStatus.ERROR, "org.eclipse.core.resources", message, cause));
	}

	/**
	 * Handles keep Object's identity equals, so two handles on one path are not equal, unlike
	 * Eclipse, where resources of one type and path are equal.
	 */
	abstract static class Resource implements IResource {
		final IPath path;

		Resource(IPath path) {
			this.path = path.makeAbsolute();
		}

		File file() {
			return getLocation().toFile();
		}

		public boolean exists() {
			return this instanceof IFile ? file().isFile() : file().isDirectory();
		}

		public String getName() {
			return path.segmentCount() == 0 ? "" : path.lastSegment();
		}

		public IPath getLocation() {
			return new Path(new File(System.getProperty(WORKSPACE_LOCATION, File.separator)).getAbsolutePath()).append(path);
		}

		public IPath getRawLocation() {
			return getLocation();
		}

		public IProject getProject() {
			return path.segmentCount() == 0 ? null : new Project(path.uptoSegment(1));
		}

		public void refreshLocal(int depth, IProgressMonitor monitor) throws CoreException {
		}

		/**
		 * Deleting a resource that does not exist does nothing here, unlike Eclipse, which throws.
		 */
		public void delete(boolean force, IProgressMonitor monitor) throws CoreException {
			delete(file());
		}

		private void delete(File f) throws CoreException {
			File[] children = f.listFiles();
			if (children != null)
				for (File child : children)
					delete(child);
			if (f.exists() && !f.delete())
				throw failure("Cannot delete " + f, null);
		}

		public void setPersistentProperty(QualifiedName key, String value) throws CoreException {
			if (!exists())
				throw failure("Resource " + path + " does not exist.", null);
			String where = getLocation().toString();
			if (!PROPERTIES.containsKey(where))
				PROPERTIES.put(where, new HashMap<QualifiedName, String>());
			PROPERTIES.get(where).put(key, value);
		}

		public String getPersistentProperty(QualifiedName key) throws CoreException {
			Map<QualifiedName, String> properties = PROPERTIES.get(getLocation().toString());
			return properties == null ? null : properties.get(key);
		}
	}

	static class Container extends Resource implements IContainer {
		Container(IPath path) {
			super(path);
		}

		public IFile getFile(IPath relative) {
			return new FileResource(path.append(relative));
		}

		public IFolder getFolder(IPath relative) {
			return new Folder(path.append(relative));
		}

		public IResource findMember(IPath relative) {
			IPath member = path.append(relative);
			File f = new Root().getLocation().append(member).toFile();
			if (f.isFile())
				return new FileResource(member);
			if (!f.isDirectory())
				return null;
			return member.segmentCount() == 0 ? new Root() : member.segmentCount() == 1 ? new Project(member) : new Folder(member);
		}
	}

	static class Root extends Container implements IWorkspaceRoot {
		Root() {
			super(Path.ROOT);
		}
	}

	static class Project extends Container implements IProject {
		Project(IPath path) {
			super(path);
		}
	}

	static class Folder extends Container implements IFolder {
		Folder(IPath path) {
			super(path);
		}

		/**
		 * Missing parents are made and an existing folder is no error here, unlike Eclipse, which
		 * fails in both cases.
		 */
		public void create(boolean force, boolean local, IProgressMonitor monitor) throws CoreException {
			if (!file().isDirectory() && !file().mkdirs())
				throw failure("Cannot create " + file(), null);
		}
	}

	static class FileResource extends Resource implements IFile {
		FileResource(IPath path) {
			super(path);
		}

		public void create(InputStream source, boolean force, IProgressMonitor monitor) throws CoreException {
			// Overwrites an existing file, unlike Eclipse, where create fails if the file already
			// exists.
			setContents(source, force, false, monitor);
		}

		public void setContents(InputStream source, boolean force, boolean keepHistory, IProgressMonitor monitor)
				throws CoreException {
			try {
				// Creates a missing file, unlike Eclipse, where setContents fails if the file does
				// not exist.
				Files.copy(source, file().toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw failure("Cannot write " + file(), e);
			}
		}
	}
}
