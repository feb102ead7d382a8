package com.elvovex.lib.boot.handle;

/**
 * A byte channel that can be used both as an input and as an output.
 * 
 */
public interface Channel extends ByteInput, ByteWriter {

	/** Fills the channel with data. */
	public void fill();
	
}
