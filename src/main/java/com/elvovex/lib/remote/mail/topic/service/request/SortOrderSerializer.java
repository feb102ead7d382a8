/*
 * Writes a SortOrder as a count marker followed by one byte holding the constant's ordinal. read
 * maps that byte back through the cached constants array.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class SortOrderSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (SortOrder)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, SortOrder object) {
		// 1. version
		writer.writeCount(1);

		// The ordinal is stored in one byte, so TIME becomes 0. Reordering or inserting enum
		// constants changes what previously written data decodes to.
		writer.writeByte((byte)object.ordinal());
	}

	/**
	 * Indexes the constants array with the byte read. A byte outside 0 to length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected SortOrder read(SerialDecoder decoder, int version) throws TaskException {
		// 1. version
		
		return SortOrder.getConstants()[decoder.readByte()];
	}

}
