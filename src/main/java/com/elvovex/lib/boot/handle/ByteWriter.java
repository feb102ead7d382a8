/*
 * Sink for single bytes, whole arrays and array ranges, with two close methods; EMPTY discards
 * everything.
 */
package com.elvovex.lib.boot.handle;

import com.elvovex.lib.a.task.TaskException;

public interface ByteWriter {
	public static final ByteWriter EMPTY = new NullByteWriter();

	public void write4(byte value);

	public void write3(byte[] bytes) throws TaskException;

	public void write2(byte[] bytes, int offset, int limit);

	public void close();

	public void close2();

}
