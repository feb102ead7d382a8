package com.elvovex.lib.boot.handle;

import com.elvovex.lib.a.task.TaskException;

/**
 * A writable interface.
 * 
 */
public interface Writable extends Named {

	/** Gets an output stream for writing the file data. */
	public ByteWriter openWriter(boolean append) throws TaskException;

	/** Gets an output stream for writing the file data. */
	public ByteWriter getWriter()  throws TaskException;

}
