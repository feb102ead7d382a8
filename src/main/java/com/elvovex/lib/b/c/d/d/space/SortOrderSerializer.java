/*
 * Binary codec for SortOrder under type tag 1. A value is written as a one-byte ordinal and read
 * back by indexing the cached values array, and out-of-range bytes are rejected.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/* package */ final class SortOrderSerializer extends ObjectSerializer {
	
	final static int TYPE = 1;
	
	@Override
	protected void writeBody(Writer writer, Object obj) {
		write(writer, (SortOrder)obj);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int instance) throws TaskException {
		return read(reader, instance);
	}
	
	@Override
	protected int typeTag() {
		return TYPE;
	}
	

	protected void write(Writer writer, SortOrder object) {
		writer.writeCount(1);
		
		writer.writeByte((byte)object.ordinal());
	}
	
	
	/**
	 * With three constants, indexes 0 to 2 decode (for example, 1 gives NAME), while 3 or a
	 * negative byte throws TaskException.
	 */
	protected SortOrder read(SerialDecoder reader, int instance) throws TaskException {
		int index = reader.readByte();
		SortOrder[] values = SortOrder.getValues();
		if (index < 0 || index >= values.length) {
			throw new TaskException("Invalid sort order: " + index);
		}
		return values[index];
	}
	
}
