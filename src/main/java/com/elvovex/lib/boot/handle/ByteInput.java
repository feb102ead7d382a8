package com.elvovex.lib.boot.handle;

import com.elvovex.lib.a.task.TaskException;

/**
 * Byte input that can be read directly or through a listener.
 * 
 */
public interface ByteInput {
	
	/** Sets the stream listener. May only be called once per stream. May not be called
	 * again after close. */
	public void setListener(ByteListener listener);

	/** Reads a single byte. */
	public byte readByte() throws TaskException;

	/** Reads the given number of bytes. */
	public byte[] readBytes(int limit) throws TaskException;

	/** Fills the given array with bytes. The array should be of the expected size. */
	public void read(byte[] buffer) throws TaskException;
	
	/** Reads data into the given buffer using the given offset and the given read limit. */
	public void read(byte[] buffer, int offset, int limit) throws TaskException;
	
	/** Returns the number of bytes available. */
	public int available() throws TaskException;

	/** Skips the given number of bytes. */
	public void skip2(int limit) throws TaskException;

	/** Returns the byte at the given index without reading it. */
	public byte byteAt(int index) throws TaskException;

	/** Closes the input. */
	public void close();
	
}
