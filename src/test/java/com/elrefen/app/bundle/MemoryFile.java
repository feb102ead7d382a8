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
 * Test stand-in for the device's file system: files kept in memory, by path, for the save and load tasks.
 */
final class MemoryFile extends FileBase {

	final Map<String, byte[]> files;

	MemoryFile(Map<String, byte[]> files, String path) {
		super(false, null, path);
		this.files = files;
	}

	MemoryFile(String path) {
		this(new HashMap<>(), path);
	}

	byte[] bytes() {
		return files.get(getPath2());
	}

	@Override
	protected FileBase createFile(HandleType root, String path) {
		return new MemoryFile(files, path);
	}

	@Override
	protected boolean makeFolder() {
		return true;
	}

	@Override
	protected boolean deleteItem() {
		return files.remove(getPath2()) != null;
	}

	@Override
	protected boolean renameTo(Handle other) {
		files.put(other.getPath2(), files.remove(getPath2()));
		return true;
	}

	@Override
	protected String computeName() {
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
		files.put(target.getPath2(), bytes().clone());
	}

	@Override
	public long getSize() {
		return bytes().length;
	}

	@Override
	public boolean exists() {
		return files.containsKey(getPath2());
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
		final String path = getPath2();
		ByteArrayOutputStream out = new ByteArrayOutputStream() {
			@Override
			public void close() {
				files.put(path, toByteArray());
			}
		};
		return new StreamWriter(false, out, null, null);
	}
}
