/*
 * Stores a Range as a 1 via writeCount and then the raw values of min and max. Reading takes two
 * ints back as raw Thousandths values and ignores the version.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.format.quantity.Thousandths;

final class RangeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeRange(writer, (Range)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readRange(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	// ---
	
	protected void writeRange(Writer writer, Range value) {
		writer.writeCount(1);
		// range body
		writer.writeLength(value.min.getRawValue());
		writer.writeLength(value.max.getRawValue());
	}

	protected Range readRange(SerialDecoder reader, int version) throws TaskException {
		// Built with the no-argument constructor, so the copying done by of is not involved and
		// the fields are set directly.
		Range value = new Range();
		// range body
		value.min = new Thousandths(reader.readInt());
		value.max = new Thousandths(reader.readInt());
		return value;
	}

}
