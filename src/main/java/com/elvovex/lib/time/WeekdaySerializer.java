/*
 * Writes a Weekday as a version count of 1 followed by a single byte holding its ordinal, and
 * reads it back by looking that byte up in Weekday.all().
 */
package com.elvovex.lib.time;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Defines a weekday serializer.
 */
final class WeekdaySerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		Weekday weekday = (Weekday)object;
		writeWeekday(out, weekday);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readWeekday(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeWeekday(Writer out, Weekday weekday) {
		// write version no.
		int version = 1;
		out.writeCount(version);
		
		// write weekday ordinal
		out.writeByte((byte)weekday.ordinal());		
	}
	
	/**
	 * The byte indexes the enum array directly, so the declared constant order is the stored
	 * format: writing THU stores 3, and 3 reads back as THU.
	 */
	protected Weekday readWeekday(SerialDecoder in, int version) throws TaskException {
		// read weekday
		return Weekday.all()[in.readByte()];
	}
	
}
