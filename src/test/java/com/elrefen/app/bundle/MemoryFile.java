/*
 * Keeps file contents as byte arrays in a map keyed by path, so save and load code written against
 * FileBase runs without a disk. Handles made through createFile share that one map, so a file
 * written through one handle can be read through another. A writer stores its bytes only when it
 * is closed.
 */
package com.elrefen.app.bundle;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.ByteBufferInput;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteWriter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.plaf.impl.base.FileBase;
import com.elvovex.lib.boot.plaf.impl.base.StreamWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Test stand-in for the device's file system: files kept in memory, by path, for the save and load tasks. The device
 * stand-ins' stores (SettingsDevice, PackDevice) keep their files so too, by store and path (their key()).
 */
public class MemoryFile extends FileBase {

	/**
	 * Shared by this handle and every handle createFile makes from it; entries are keyed by key().
	 */
	final Map<String, byte[]> files;

	protected MemoryFile(Map<String, byte[]> files, HandleType store, String path) {
		super(false, store, path);
		this.files = files;
	}

	MemoryFile(Map<String, byte[]> files, String path) {
		this(files, null, path);
	}

	MemoryFile(String path) {
		this(new HashMap<>(), path);
	}

	/** Where the file's bytes stand in the map. */
	protected String key() {
		return getPath2();
	}

	byte[] bytes() {
		// Null when nothing has been written under the key yet.
		return files.get(key());
	}

	@Override
	protected FileBase createFile(HandleType root, String path) {
		// Hands over the same map so the new handle sees the same files; the root argument is not
		// used.
		return new MemoryFile(files, path);
	}

	@Override
	protected boolean makeFolder() {
		// Folders are not stored, because a path alone locates a file, so making a folder always
		// succeeds.
		return true;
	}

	@Override
	protected boolean deleteItem() {
		// True only when bytes were stored under the key.
		return files.remove(key()) != null;
	}

	@Override
	protected boolean renameTo(Handle other) {
		// Moves the bytes to the other handle's key; the other handle must be a MemoryFile.
		files.put(((MemoryFile) other).key(), files.remove(key()));
		return true;
	}

	@Override
	protected String computeName() {
		// Takes the text after the last '/': "maps/my.donb" gives "my.donb", and a path with no
		// slash is returned whole.
		return getPath2().substring(getPath2().lastIndexOf('/') + 1);
	}

	@Override
	protected String computeParentPath() {
		return getPath2();
	}

	@Override
	protected InputStream openInputStream() {
		return new ByteArrayInputStream(bytes());
	}

	@Override
	public void copyTo(Handle target) {
		// Cloned so that a later write to one file leaves the other unchanged.
		files.put(((MemoryFile) target).key(), bytes().clone());
	}

	@Override
	public long getSize() {
		return bytes().length;
	}

	@Override
	public boolean exists() {
		return files.containsKey(key());
	}

	@Override
	public Handle[] getChildren() {
		return new Handle[0];
	}

	@Override
	public ByteInput openStreamAt(int position) {
		return new ByteBufferInput(bytes());
	}

	@Override
	public ByteWriter openWriter(boolean append) throws TaskException {
		final String path = key();
		ByteArrayOutputStream out = new ByteArrayOutputStream() {
			@Override
			public void close() {
				// Runs on close and replaces any earlier bytes under the path; until then, readers
				// still see the old content.
				files.put(path, toByteArray());
			}
		};
		return new StreamWriter(false, out, null, null);
	}
}
