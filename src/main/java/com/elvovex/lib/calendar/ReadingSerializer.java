/*
 * Serializes a Reading field by field and returns 2 as its type tag, where the other calendar
 * serializers return 1. The reader follows the writer's order but uses the version argument to
 * decide whether a Time follows the priority.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.format.quantity.Thousandths;

/**
 * Wire layout: count 1, low and high raw ints, priority long, then from version 2 on a nullable
 * Time.
 */
final class ReadingSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeReading(writer, (Reading)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readReading(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 2;
	}

	// ---
	
	protected void writeReading(Writer writer, Reading value) {
		writer.writeCount(1);
		// reading body
		writer.writeLength(value.low.getRawValue());
		writer.writeLength(value.high.getRawValue());
		writer.writeLong(value.priority);

		// version 2+
		writer.writeCount(2);
		Time.serializer.writeNullable(writer, value.locale);
		
		writer.writeCount(1);
	}

	protected Reading readReading(SerialDecoder reader, int version) throws TaskException {
		// Uses the package constructor, so none of the defaults from Reading.create apply and each
		// field is set below.
		Reading value = new Reading();
		// reading body
		value.low = new Thousandths(reader.readInt());
		value.high = new Thousandths(reader.readInt());
		value.priority = reader.readLong();
		
		// version 2+
		if (version >= 2) {
			value.locale = (Time)Time.serializer.readNullable(reader);
		} else {
			// Data older than version 2 carries no Time, so a new one from Time.create takes its
			// place.
			value.locale = Time.create();
		}
		
		return value;
	}

}
