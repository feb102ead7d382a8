/*
 * Data over an in-memory byte array. Both open methods return the one ByteBufferInput made in the
 * constructor, so all callers share its read position and closed state.
 */
package com.elvovex.lib.boot.handle;

public final class ByteHandle implements Data {

	private ByteBufferInput stream;

	public ByteHandle(byte[] head) {
		this.stream = new ByteBufferInput(head);
	}

	@Override
	public ByteInput openStream() {
		return stream;
	}

	@Override
	public ByteInput openStreamAt(int position) {
		return openStream();
	}

	@Override
	public String toString() {
		return "Handle.InputByte@" + Integer.toHexString(hashCode());
	}

}
