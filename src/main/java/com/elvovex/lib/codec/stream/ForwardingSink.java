package com.elvovex.lib.codec.stream;

/**
 * Provides a way to easily forward all output in a chain including begin() and end().
 */
public abstract class ForwardingSink implements ByteWriter  {

	private ByteWriter next;
	
	/**
	 * All output and begin/end are passed on to next, which must not be null unless every
	 * forwarding method is overridden.
	 */
	protected ForwardingSink(ByteWriter next) {
		this.next = next;
	}
	
	@Override
	public void writeByte(byte value) {
		next.writeByte(value);
	}
	
	@Override
	public void writeBytes(byte[] bytes) {
		next.writeBytes(bytes);
	}
	
	@Override
	public void write(byte[] bytes, int offset, int length) {
		next.write(bytes, offset, length);
	}

	/**
	 * Buffered content is written before begin or end is forwarded, so it reaches next ahead of
	 * the marker.
	 */
	@Override
	public void begin() {
		writeContent();
		next.begin();
	}

	@Override
	public void end() {
		writeContent();
		next.end();
	}

	/** This method will be called before begin() and end() are forwarded. */
	protected abstract void writeContent();

}
