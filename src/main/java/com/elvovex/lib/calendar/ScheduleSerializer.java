/*
 * Writes a Schedule as a 1 via writeCount, then the source, destination and series, each as
 * nullable through its own serializer. Reading restores them in the same order and ignores the
 * version.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;

final class ScheduleSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeSchedule(writer, (Schedule)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readSchedule(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}

	// ---
	
	protected void writeSchedule(Writer writer, Schedule value) {
		writer.writeCount(1);

		// schedule body
		Rank.serializer.writeNullable(writer, value.source);
		Member.serializer.writeNullable(writer, value.destination);
		ValueSeries.serializer.writeNullable(writer, value.series);
	}

	protected Schedule readSchedule(SerialDecoder reader, int version) throws TaskException {
		// Constructor arguments are evaluated left to right, so source and destination are read in
		// written order, before the series.
		Schedule value = new Schedule((Rank)Rank.serializer.readNullable(reader), (Member)Member.serializer.readNullable(reader));
		
		// schedule body
		value.series = (ValueSeries)ValueSeries.serializer.readNullable(reader);
		
		return value;
	}

}
