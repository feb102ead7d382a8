package com.elvovex.lib.codec.stream;


/**
 * Simple byte writer that adapts a handle's ByteWriter.
 * 
 * @see com.elvovex.lib.boot.handle.ByteWriter
 */
public final class AdapterSink implements ByteWriter {

	private com.elvovex.lib.boot.handle.ByteWriter target;
	
	public AdapterSink(com.elvovex.lib.boot.handle.ByteWriter target) {
		this.target = target;
	}
	
	@Override
	public void writeByte(byte value) {
		target.write4(value);
	}

	@Override
	public void writeBytes(byte[] bytes) {
		target.write2(bytes, 0, bytes.length);
	}

	@Override
	public void write(byte[] content, int offset, int length) {
		target.write2(content, offset, length);
	}

	/**
	 * begin flushes the target (close) and end closes it (close2).
	 */
	@Override
	public void begin() {
		target.close();
	}

	@Override
	public void end() {
		target.close2();
	}

}
