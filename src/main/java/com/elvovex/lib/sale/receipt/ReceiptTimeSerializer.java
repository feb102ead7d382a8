/*
 * Encodes a ReceiptTime as a count of one followed by its ordinal as one byte, and decodes it by
 * indexing the cached values with that byte.
 */
package com.elvovex.lib.sale.receipt;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * The time mode serializer.
 */
final class ReceiptTimeSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer target, Object value) {
		writeTime(target, (ReceiptTime)value);
	}
	
	@Override
	protected Object readBody(SerialDecoder source, int typeEncoding) throws TaskException {
		return readTime(source, typeEncoding);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeTime(Writer target, ReceiptTime type) {
		target.writeCount(1);
		target.writeByte((byte)type.ordinal());
	}
	
	protected ReceiptTime readTime(SerialDecoder source, int typeEncoding) throws TaskException {
		// TIME has ordinal 0, so byte 0 maps back to TIME; any other byte throws
		// ArrayIndexOutOfBoundsException, and reordering the constants changes what stored bytes
		// mean.
		return ReceiptTime.getValues()[source.readByte()];
	}
}
