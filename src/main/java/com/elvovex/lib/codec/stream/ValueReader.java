package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;

/**
 * Used to read values from a serial data stream. Note that the caller has to know what type of data is 
 * about to be read and only calls read() and skip() for the correct data type.
 */
public interface ValueReader {

	/** Used to read or skip a value from an input stream. */
	public boolean readBoolean() throws TaskException;
	/**
	 * Each skip must consume exactly the bytes the matching read would, so the stream stays
	 * aligned for the next value.
	 */
	public void skipBoolean() throws TaskException;
	
	/** Used to read or skip a value from an input stream. */
	public byte readByte() throws TaskException;
	public void skipByte() throws TaskException;
	
	/** Used to read or skip a value from an input stream. */
	public char readChar() throws TaskException;
	public void skipChar() throws TaskException;
	
	/** Used to read or skip a value from an input stream. */
	public short readShort() throws TaskException;
	public void skipShort() throws TaskException;
	
	/** Used to read or skip a value from an input stream. */
	public int readInt() throws TaskException;
	public void skipInt() throws TaskException;
	
	/** Used to read or skip a value from an input stream. */
	public long readLong() throws TaskException;
	public void skipLong() throws TaskException;
	
	/** Used to read or skip a value from an input stream. */
	public float readFloat() throws TaskException;
	/**
	 * There is no readDouble; doubles can only be skipped.
	 */
	public void skipFloat() throws TaskException;

	/** Used to skip a value from an input stream. */
	public void skipDouble() throws TaskException;
	
	/** Used to read or skip a value from an input stream. */
	public String readString() throws TaskException;
	public void skipString() throws TaskException;

	/** Used to read or skip a value from an input stream. */
	public byte[] readBytes() throws TaskException;
	public void skipBytes() throws TaskException;
	
	/**
	 * Moves to the end of the input so no remaining values are read.
	 */
	public void seekEnd();
	
}
