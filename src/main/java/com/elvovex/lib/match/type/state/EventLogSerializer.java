/*
 * Writes an EventLog as a version count, the number of entries, then each LogEntry through
 * LogEntry.serializer, and reads them back in the same order into a new ArrayList.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

final class EventLogSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (EventLog)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, EventLog value) {
		// write version
		out.writeCount(1);
		
		// events
		out.writeLength(value.events.size());
		for (int i = 0; i < value.events.size(); i++) {
			LogEntry.serializer.writeNullable(out, value.events.get(i));
		}
	}
	
	protected EventLog read(SerialDecoder in, int version) throws TaskException {
		// read value
		EventLog result = new EventLog();
		
		// events
		int count = in.readInt();
		// A negative count is rejected with TaskException before any list is built; zero yields an
		// empty list, and three yields three readNullable calls in write order.
		if (count < 0) throw new TaskException("Invalid event count: " + count);
		result.events = new ArrayList();
		for (int i = 0; i < count; i++) {
			result.events.add(LogEntry.serializer.readNullable(in));
		}
		
		return result;
	}
	
}
