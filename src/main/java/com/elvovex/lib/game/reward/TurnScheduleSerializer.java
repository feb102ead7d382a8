/*
 * Writes a TurnSchedule's mode, start offset, span, term and last-turn limit in that order, with
 * the start offset marked as a version-2 field; typeTag 2 announces this layout. read assigns the
 * fields directly instead of calling the setters, so the setters' null checks and span check are
 * not applied to decoded data.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.calendar.schedule.Schedule;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TurnScheduleSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object item) {
		write(writer, (TurnSchedule) item);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 2;
	}

	protected void write(Writer writer, TurnSchedule item) {
		// (v1) properties
		writer.writeCount(1); // VERSION
		// The mode is nested through TurnModeSerializer, so it ends up as an ordinal byte.
		TurnMode.serializer.writeNullable(writer, item.type);
		// (v2)
		writer.writeCount(2); // VERSION
		writer.writeLong(item.start);
		// (v1)
		writer.writeCount(1); // VERSION
		writer.writeLong(item.span);
		Schedule.SERIALIZER.writeNullable(writer, item.term);
		TurnLimit.SERIALIZER.writeNullable(writer, item.last);
	}

	protected TurnSchedule read(SerialDecoder decoder, int version) throws TaskException {
		TurnSchedule item = new TurnSchedule();
		// (v1) properties
		item.type = (TurnMode) TurnMode.serializer.readNullable(decoder);
		// (v2)
		if (version >= 2) {
			// The start offset sits between the mode and the span, so it must be read at this
			// point for the later fields to line up.
			item.start = decoder.readLong();
		} else {
			// Version-1 data has no start offset; 0 adds no delay, since computeEnd adds getStart
			// only on the first turn.
			item.start = 0; // no schedule start time when not available
		}
		// (v1)
		item.span = decoder.readLong();
		// The term and limit are decoded by their own classes' serializers, in the same order
		// write stores them.
		item.term = (Schedule) Schedule.SERIALIZER.readNullable(decoder);
		item.last = (TurnLimit) TurnLimit.SERIALIZER.readNullable(decoder);
		return item;
	}
}
