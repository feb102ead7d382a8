/*
 * Base ByteInput in which every read, seek, size and close method throws RuntimeException with
 * "not supported.", so subclasses override only what they can do. setListener is left to
 * subclasses, which must still provide it.
 */
package com.elvovex.lib.boot.handle;

public abstract class BaseByteInput implements ByteInput {

	@Override
	public int available() {
		throw new RuntimeException("not supported.");
	}

	@Override
	public byte byteAt(int index) {
		throw new RuntimeException("not supported.");
	}

	@Override
	public void skip2(int limit) {
		throw new RuntimeException("not supported.");
	}

	@Override
	public byte readByte() {
		throw new RuntimeException("not supported.");
	}

	@Override
	public byte[] readBytes(int limit) {
		throw new RuntimeException("not supported.");
	}

	@Override
	public void read(byte[] buffer) {
		throw new RuntimeException("not supported.");
	}

	@Override
	public void read(byte[] buffer, int offset, int limit)  {
		throw new RuntimeException("not supported.");
	}

	@Override
	public void close() {
		throw new RuntimeException("not supported.");
	}

}
