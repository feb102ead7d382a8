/*
 * Writes a SortOrder as a single byte holding its ordinal and reads it back by indexing the cached
 * values array.
 */
package com.elvovex.lib.listing.entry;

import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

final class SortOrderSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer stream, Object object) {
		writeSortOrder(stream, (SortOrder)object);
	}

	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return readSortOrder(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeSortOrder(Writer stream, SortOrder object) {
		stream.writeCount(1);
		
		// value
		stream.writeByte((byte)object.ordinal());
	}
		
	protected SortOrder readSortOrder(SerialDecoder stream, int version) throws TaskException {
		// The byte maps back through getValues: 0 gives TIME, 1 gives NAME, 2 gives SIZE. Any
		// other byte, negative ones included, throws ArrayIndexOutOfBoundsException.
		return SortOrder.getValues()[stream.readByte()];
	}

}
