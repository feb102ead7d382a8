package com.elvovex.lib.boot.handle;

/**
 * Providing data.
 * 
 */
public interface Data {

	/** Gets an input stream for reading the file data. */
	public ByteInput openStream();

	/** Gets an input stream for reading the file data at the given location. */
	public ByteInput openStreamAt(int position);

	/** Returns the name of the data. */
	@Override
	public String toString();
	
}
