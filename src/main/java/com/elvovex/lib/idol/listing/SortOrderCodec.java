/*
 * Encodes a SortOrder as a revision count followed by one byte holding its ordinal. Decoding reads
 * a byte and uses it to index the cached values array.
 */
package com.elvovex.lib.idol.listing;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class SortOrderCodec extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		SortOrder order = (SortOrder)object;
		writeOrder(writer, order);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int type) throws TaskException {
		return readOrder(decoder, type);
	}

	protected void writeOrder(Writer writer, SortOrder order) {
		// revision tag
		writer.writeCount(1);
		
		// sort order
		writer.writeByte((byte)order.ordinal());
	}

	protected SortOrder readOrder(SerialDecoder decoder, int type) throws TaskException {
		// The byte is mapped back by position; for example, 1 gives NAME. Reordering or inserting
		// constants therefore changes what bytes that were already stored mean.
		int sortOrdinal = decoder.readByte();
		return SortOrder.getAll()[sortOrdinal];
	}

}
