/*
 * Writes a Span as a 1 via writeCount and the raw start and end values, then reads two ints back
 * into new Thousandths in that order. The version is not used.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.format.quantity.Thousandths;

final class SpanSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeSpan(writer, (Span)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readSpan(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	// ---
	
	protected void writeSpan(Writer writer, Span value) {
		writer.writeCount(1);
		// span body
		writer.writeLength(value.start.getRawValue());
		writer.writeLength(value.end.getRawValue());
	}

	protected Span readSpan(SerialDecoder reader, int version) throws TaskException {
		// The no-argument constructor is the only way to build a Span, so the fields are set here
		// directly.
		Span value = new Span();
		// span body
		value.start = new Thousandths(reader.readInt());
		value.end = new Thousandths(reader.readInt());
		return value;
	}

}
