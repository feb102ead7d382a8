/*
 * Writes a TimedEntryList as a version count, the number of entries, then each TimedEntry, and
 * reads them back in order into a new ArrayList.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

final class TimedEntryListSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (TimedEntryList)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, TimedEntryList value) {
		// write version
		out.writeCount(1);
		
		// entries
		out.writeLength(value.entries.size());
		for (int i = 0; i < value.entries.size(); i++) {
			TimedEntry.serializer.writeNullable(out, value.entries.get(i));
		}
	}
	
	protected TimedEntryList read(SerialDecoder in, int version) throws TaskException {
		// read value
		TimedEntryList result = new TimedEntryList();
		
		// entries
		int count = in.readInt();
		// A negative count throws TaskException before allocation; zero gives an empty list, and a
		// count of 3 reads three entries with readNullable in written order.
		if (count < 0) throw new TaskException("Invalid entry count: " + count);
		result.entries = new ArrayList();
		for (int i = 0; i < count; i++) {
			result.entries.add(TimedEntry.serializer.readNullable(in));
		}
		
		return result;
	}
	
}
