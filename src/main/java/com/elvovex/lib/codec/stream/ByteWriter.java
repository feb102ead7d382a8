package com.elvovex.lib.codec.stream;

/**
 * A byte writer that writes bytes in blocks.
 *
 */
public interface ByteWriter {
	
	/**
	 * Shared default writing into the boot-level empty ByteWriter through AdapterSink.
	 */
	public static final ByteWriter DEFAULT = new AdapterSink(com.elvovex.lib.boot.handle.ByteWriter.EMPTY);

	/**
	 * Presumably called before writes and end() after, as a pair.
	 */
	public void begin();
	
	public void write(byte[] data, int start, int length);
	
	public void end();

	public void writeByte(byte value);

	public void writeBytes(byte[] bytes);
	
}
