/*
 * Encodes an InvoiceType as a count of 1 followed by its ordinal as a single byte, and decodes it
 * by indexing the cached constant array with that byte.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Object Serializer for invoice types.
 * 
 */
final class InvoiceTypeSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (InvoiceType)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, InvoiceType object) {
		writer.writeCount(1);
		writer.writeByte((byte)object.ordinal());
	}
	
	protected InvoiceType read(SerialDecoder reader, int version) throws TaskException {
		// TIME is the only constant, so its ordinal is 0: it is written as byte 0 and read back as
		// getValues()[0]. Reordering the enum constants changes which constant a stored byte maps
		// to.
		return InvoiceType.getValues()[reader.readByte()];
	}

}
