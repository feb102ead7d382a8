package com.elvovex.lib.codec.stream;

/**
 * Holds on to bytes written into a block buffer.
 * 
 * @see BlockBuffer
 */
public class BufferHolder {
	
	private BlockBuffer buffer;
	
	public BufferHolder() {
		this(1024);
	}
	
	public BufferHolder(int size) {
		this.buffer = new BlockBuffer(size);
	}

	/**
	 * The buffer stays open, since neither begin nor end is ever called from here.
	 */
	public byte[] toByteArray() {
		return buffer.toByteArray();
	}

	final BlockBuffer getBuffer() {
		return buffer;
	}
	
}
