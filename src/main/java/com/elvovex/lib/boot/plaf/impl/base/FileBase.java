package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteWriter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.boot.handle.Node;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Base implementation for any file.
 * A base implementation that provides the file-logic implementation such as getParent to the 
 * relative paths vs. absolute paths using '/' with OS specific roots (drive:/).
 *
 */
public abstract class FileBase implements Handle {
	
	private boolean collectGarbage;
	private HandleType root;
	private String path;
	
	@Override
	public Handle getChild(String name) {
		return resolveChild(name);
	}
	
	@Override
	public Item resolve(String name) {
		return resolveChild(name);
	}
	
	@Override
	public Handle getRoot() {
		return getParentFolder();
	}
	
	@Override
	public Handle getBase() {
		return getGrandparent();
	}
	
	@Override
	public Node getParent() {
		return getParentFolder();
	}
	
	@Override
	public Item getContainer() {
		return getParentFolder();
	}

	/**
	 * Constructor. Root null means relative path and it is not possible to climb up to ancestors.
	 * A path ending in "/" means that the file entry is a directory. A root is either present or not.
	 */
	protected FileBase(boolean collectGarbage, HandleType root, String path) {
		this.collectGarbage = collectGarbage;
		this.root = root;
		this.path = path;
	}
	
	/**
	 * Returns if we should call GC on delete and copy operations.
	 */
	protected boolean isCollectGarbage() {
		return collectGarbage;
	}
	
	/**
	 * Returns the file system our file is part of (null if a relative path, i.e. no root context).
	 */
	@Override
	public final HandleType getType() {
		return root;
	}
	
	@Override
	public final String getPath2() {
		return path;
	}

	@Override
	public final String getName2() {
		// With no root, a drive path such as "C:/" is its own name.
		return root == null && path.endsWith(":/") ? path : computeName(); 
	}

	@Override
	public final String getTitle() {
		// With no root, an empty path has an empty parent path instead of asking the subclass.
		return root == null && "".equals(path) ? "" : computeParentPath(); 
	}

	@Override
	public final Handle getOwner() {
		// The owner is always created without a root, even when this file has one.
		return createFile(null, getTitle());
	}
	
	/**
	 * Must create a new instance of ourselves.
	 */
	protected abstract FileBase createFile(HandleType root, String path);
	
	@Override
	public final void createDirectories() throws TaskException {
		// For a file, the parent folder is created first, then an empty file is written by opening
		// and closing a writer.
		FileBase target = isDirectory2() ? this : getParentFolder();
		if (target.makeFolder()) {  // create folder
			// An empty path or a path ending in "/" is a directory, so no file is created.
			if (!"".equals(path) && !path.endsWith("/")) {
				getWriter().close();  // create the file
			}
		} else {
			throw new TaskException("Folders couldn't be created.");
		}
	}
	
	/**
	 * Must create the folder on the underlying system and return true if it could be
	 * created.
	 */
	protected abstract boolean makeFolder();
	
	@Override
	public final void delete() throws TaskException {
		try {
			// Any failure, including a false result from deleteItem, is rewrapped as a
			// TaskException whose cause holds the first message.
			if (collectGarbage) {
				// try to avoid "file in use" errors
				System.gc();
			}
			if (deleteItem()) {
				Log2.debug("Deleted file or directory \"" + this.toString() + "\".");
			} else {
				throw new TaskException("Cannot delete \"" + this.toString() + "\" for some reason.");
			}
		} catch (Exception e) {
			throw new TaskException("Cannot delete \"" + this.toString() + "\".", e);
		}
	}
	
	/**
	 * Must delete this file from the underlying system and return true on success. 
	 */
	protected abstract boolean deleteItem();
	
	@Override
	public final void moveTo(Handle other) throws TaskException {
		// try to avoid "file in use" errors
		if (collectGarbage) {
			System.gc();
		}
		
		// rename (will also overwrite other path if desired)
		Log2.debug("Renaming file \"" + this.toString() + "\" -> \"" + other.toString() + "\".");
		// On success this object takes over the root and path of other; other must be a FileBase
		// or the cast throws.
		if (renameTo(other)) {
			// renamed, other becomes this afterwards (if successful)
			this.root = ((FileBase)other).root;
			this.path = ((FileBase)other).path;
		} else {
			throw new TaskException("Renaming file \"" + this.toString() + "\" -> \"" + other.toString() + "\" FAILED!");
		}
	}
	
	@Override
	public void copyTo(Handle other) throws TaskException {
		// try to avoid "file in use" errors
		if (collectGarbage) {
			System.gc();
		}

		// Copies this file's content into the writer of other; the writer is opened before the
		// input, and both streams opened so far are closed if an exception occurs mid-copy.
		ByteWriter output = null;
		InputStream input = null;
		try {
			// open output
			output = other.getWriter();
			
			// copy content
			input = openInputStream();
			// read returns -1 at end of stream; a zero-length read writes nothing and loops again.
			byte[] buffer = new byte[1024];
			int bytesRead;
			while (true) {
				bytesRead = input.read(buffer);
				if (bytesRead >= 0) {
					output.write2(buffer, 0, bytesRead);
				} else {
					break;  // done
				}
			}
			
			// close files
			output.close();
			output.close2();
			output = null;
			input.close();
			input = null;
		} catch (Exception e) {
			if (output != null) {
				try {
					output.close2();
				} catch (Exception ignored) {
					// keep the original error
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (Exception ignored) {
					// keep the original error
				}
			}
			throw new TaskException("Error copying file.", e);
		}
	}
	
	/**
	 * Must rename the underlying entity to the given file or directory and return true
	 * if successful.
	 */
	protected abstract boolean renameTo(Handle other);
	
	/**
	 * Returns the "name" of the current file or directory.
	 */
	protected abstract String computeName();
	
	/**
	 * Returns wether the current path represents a directory.
	 */
	@Override
	public final boolean isDirectory2() {
		// An empty path counts as a directory, the root.
		return path.length() == 0 || path.charAt(path.length() - 1) == '/';
	}
	
	/**
	 * Returns the path as a String of the immediate parent folder.
	 */
	protected abstract String computeParentPath();
	
	/**
	 * Must open an input stream for reading this file.
	 */
	protected abstract InputStream openInputStream() throws FileNotFoundException;
	
	/**
	 * Returns the FileBase of the parent. If this file is a directory ending in "/"
	 * then the parent is itself. If this is the root and has no parent, also returns itself.
	 */
	public final FileBase getParentFolder() {
		// A directory is its own parent folder; for "a/b/c.txt" the parent is "a/b/".
		if (path.length() == 0 || path.charAt(path.length() - 1) == '/') {
			return this;
		} else {
			int pos = path.lastIndexOf('/');
			if (pos >= 0) {
				return createFile(root, path.substring(0, pos + 1));
			} else {
				// no slash found, hence the parent is the root
				return createFile(root, "");
			}
		}
	}
	
	/**
	 * Returns the FileBase of the grand-parent. If this is the root and has no grand-parent, returns null.
	 * If the parent is a drive (e.g. "C:/"), the grand-parent is the OS root, an empty path,
	 * on Windows only.
	 */
	public final FileBase getGrandparent() {
		FileBase result = null;
		
		// check if it has a parent
		String parent = getParentFolder().getPath2();
		// An empty parent or "/" is the top, so there is no grandparent.
		if (parent.length() == 0 || (parent.length() == 1 && parent.charAt(0) == '/')) {
			// parent is above caged file system (or the system itself), we're at file system or app root!
			result = null;  // no such file exists
		} else if (parent.endsWith(":/")) {
			// parent are physical drives, no grandparent if not on Windows
			if (Services.getScreen().getPlatform() == Platform.DESKTOP_WINDOWS) {
				result = createFile(root, "");
			}
		} else {  // grand-parent is another valid folder
			// E.g. parent "a/b/" becomes "a/b", then the grandparent is "a/"; a doubled slash such
			// as "a//" yields "a/" directly.
			parent = parent.substring(0, parent.length() - 1);  // chop off last char (for directories)
			if (parent.charAt(parent.length() - 1) == '/') {
				result = createFile(root, parent);
			} else {
				int pos = parent.lastIndexOf('/');
				if (pos >= 0) {
					result = createFile(root, parent.substring(0, pos + 1));
				} else {
					// no slash found, hence the parent is the root
					result = createFile(root, "");
				}
			}
		}
		
		return result;
	}

	/**
	 * Returns a new FileBase for the sub-item. This does not check if the file effectively
	 * exists or if the name is valid.
	 */
	public final FileBase resolveChild(String name) {
		// The name is appended as given, so this must be a directory path ending in "/" for the
		// result to be a child.
		return createFile(root, path + name);
	}

	@Override
	public final ByteInput openStream() {
		// Opens with Integer.MAX_VALUE as the position argument.
		return openStreamAt(Integer.MAX_VALUE);
	}

	@Override
	public final ByteWriter getWriter() throws TaskException {
		return openWriter(false);
	}

	@Override
	public final int compareTo(Object o) {
		// Ordering, equality and hashing all use toString, root text plus path, so they stay
		// consistent with one another.
		return o == null ? -1 : toString().compareTo(o.toString());
	}
	
	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		return o == null ? false : toString().equals(o.toString());
	}
	
	@Override
	public final String toString() {
		return root != null ?
			root.toString() + path :
			path;
	}

}
