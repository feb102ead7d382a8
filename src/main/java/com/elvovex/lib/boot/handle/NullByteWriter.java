/*
 * ByteWriter backing ByteWriter.EMPTY whose every method does nothing and never throws, so writes
 * are dropped.
 */
package com.elvovex.lib.boot.handle;

final class NullByteWriter implements ByteWriter {

	@Override
	public void write4(byte value) { }

	@Override
	public void write3(byte[] bytes) { }

	@Override
	public void write2(byte[] bytes, int offset, int limit) { }

	@Override
	public void close() { }
	
	@Override
	public void close2() { }

}
