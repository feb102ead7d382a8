package com.elvovex.lib.codec.stream;

import com.elvovex.lib.boot.io.handle.ByteOutput;

/**
 * Simple byte writer that adapts a ByteOutput.
 * 
 * @see ByteOutput
 */
public final class AdapterSink implements ByteWriter {

	private ByteOutput target;
	
	public AdapterSink(ByteOutput target) {
		this.target = target;
	}
	
	@Override
	public void writeByte(byte value) {
		target.writeByte(value);
	}

	@Override
	public void writeBytes(byte[] bytes) {
		target.write(bytes, 0, bytes.length);
	}

	@Override
	public void write(byte[] content, int offset, int length) {
		target.write(content, offset, length);
	}

	/**
	 * begin closes the target and end shuts it down.
	 */
	@Override
	public void begin() {
		target.close();
	}

	@Override
	public void end() {
		target.shutdown();
	}

}
