/*
 * Stores a ValueSeries as a 1 via writeCount, a short entry count, then for each entry a period
 * index and four shorts. The period index uses the same formula as MonthPeriod.hashCode. Reading
 * splits it back into year, month and section, then recreates each entry through
 * MonthPeriod.create and SeriesEntry.create in stored order.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;

final class ValueSeriesSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeValues(writer, (ValueSeries)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readValues(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	// ---
	
	protected void writeValues(Writer writer, ValueSeries value) {
		writer.writeCount(1);
		// number of entries
		writer.writeShort((short)value.entries.size());
		// entries
		for (int i = 0; i < value.entries.size(); i++) {
			SeriesEntry entry = (SeriesEntry)value.entries.get(i);
			// Counts sections since year 0: 2000, March, MID gives 1 + 2*3 + 2000*36 = 72007.
			int d0 = entry.getMonth().getSection().ordinal() + (entry.getMonth().getMonth() - 1) * MonthSection.getAll().length + entry.getMonth().getYear() * MonthSection.getAll().length * 12;
			short v0 = (short)entry.getIndex();
			writer.writeLength(d0);
			writer.writeShort(entry.getPrimaryValue());
			writer.writeShort(entry.getSecondaryValue());
			writer.writeShort(entry.getTertiaryValue());
			writer.writeShort(v0);
		}
	}
	
	protected ValueSeries readValues(SerialDecoder reader, int version) throws TaskException {
		ValueSeries value = new ValueSeries();
		// number of entries
		short count = reader.readShort();
		value.entries = new ArrayList(count + 1);
		for (int i = 0; i < count; i++) {
			int d0 = reader.readInt();
			// Reverses the index: 72007 % 3 = 1 gives MID, 72007 / 3 = 24002, 24002 % 12 + 1 = 3
			// for March, and 24002 / 12 = 2000.
			MonthSection section = MonthSection.getAll()[d0 % MonthSection.getAll().length];
			int month = (d0 / MonthSection.getAll().length) % 12 + 1;
			int year = (d0 / MonthSection.getAll().length) / 12;
			short v1 = reader.readShort();
			short v2 = reader.readShort();
			short v3 = reader.readShort();
			short v0 = reader.readShort();
			// Entries are appended in stored order, and the series' binary search needs them
			// sorted by period.
			value.entries.add(SeriesEntry.create(MonthPeriod.create(year, month, section), v1, v2, v3, v0));
		}
		return value;
	}

}
