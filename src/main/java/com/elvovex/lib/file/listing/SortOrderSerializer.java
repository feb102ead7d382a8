/*
 * Encodes a SortOrder under type tag 1 as a single byte holding its ordinal.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class SortOrderSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeSortOrder(out, (SortOrder) object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readSortOrder(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeSortOrder(Writer out, SortOrder order) {
		out.writeCount(1);
		// The ordinal follows declaration order, so TIME is 0, NAME is 1 and SIZE is 2; reordering
		// the constants changes what stored bytes mean.
		out.writeByte((byte) order.ordinal());
	}
	
	protected SortOrder readSortOrder(SerialDecoder in, int version) throws TaskException {
		return SortOrder.all()[in.readByte()];
	}
	
}
