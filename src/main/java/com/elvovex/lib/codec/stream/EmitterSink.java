/*
 * Sends every written byte, single or from an array, one at a time to the subclass's emitByte,
 * since all three write methods are final.
 */
package com.elvovex.lib.codec.stream;

/**
 * A sink that hands every written byte individually to emitByte(byte).
 */
public abstract class EmitterSink extends ForwardingSink {
	
	private ByteWriter next;
	
	protected EmitterSink() {
		super(null);
	}
	
	protected final void writeRaw(byte b) {
		next.writeByte(b);
	}
	
	@Override
	public final void writeByte(byte value) {
		emitByte(value);
	}
	
	@Override
	public final void writeBytes(byte[] bytes) {
		write(bytes, 0, bytes.length);
	}
	
	@Override
	public final void write(byte[] bytes, int offset, int length) {
		// A call with offset 2 and length 3 emits bytes[2], bytes[3] and bytes[4], in that order.
		for (int i = 0; i < length; i++) {
			writeByte(bytes[offset + i]);
		}
	}

	protected abstract void emitByte(byte b);

}
