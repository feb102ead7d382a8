/*
 * Writes and reads Schedule objects for the ObjectSerializer framework. writeBody and readBody
 * cast and delegate to writeSchedule and readSchedule, which use the schedule's package-private
 * fields directly.
 */
package com.elvovex.lib.calendar.schedule;

import com.elvovex.lib.format.quantity.BitSet;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializer for schedules.
 */
final class ScheduleSerializer extends ObjectSerializer {
	
	protected void writeBody(Writer out, Object obj) {
		writeSchedule(out, (Schedule) obj);
	}

	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readSchedule(in, version);
	}

	protected int typeTag() {
		return 1;
	}
	
	protected void writeSchedule(Writer out, Schedule obj) {
		// write date
		out.writeCount(1);
		out.writeBoolean(obj.useMonthDays);
		// The order of writes here is the month-day flag, twelve month bit sets, the weekdays,
		// then the minutes. It must stay in step with readSchedule.
		for (int m=0; m<12; m++) {
			BitSet.SERIALIZER.writeNullable(out, obj.monthDays[m]);
		}
		BitSet.SERIALIZER.writeNullable(out, obj.weekdays);
		
		// write hours
		BitSet.SERIALIZER.writeNullable(out, obj.minutes);
	}
	
	protected Schedule readSchedule(SerialDecoder in, int version) throws TaskException {
		// read schedule
		Schedule result = new Schedule();
		result.useMonthDays = in.readBoolean();
		result.monthDays = new BitSet[12];
		for (int m=0; m<12; m++) {
			result.monthDays[m] = (BitSet) BitSet.SERIALIZER.readNullable(in);
		}
		result.weekdays = (BitSet) BitSet.SERIALIZER.readNullable(in);
		
		// read hours
		result.minutes = (BitSet) BitSet.SERIALIZER.readNullable(in);
		
		// done
		return result;
	}

}
