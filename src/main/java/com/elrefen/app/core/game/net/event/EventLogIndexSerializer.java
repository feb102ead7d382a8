/*
 * Encodes an EventLogIndex as its number of logs followed by each log through EventLog's
 * serializer, and decodes them back into a new ArrayList in the same order.
 */
package com.elrefen.app.core.game.net.event;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

final class EventLogIndexSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		write(out, (EventLogIndex)o);
	}

	@Override
	protected Object readBody(SerialDecoder in, int count) throws TaskException {
		return read(in, count);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer out, EventLogIndex object) {
		out.writeCount(1);

		// The length goes first so read knows how many entries follow; an index holding 3 logs
		// writes 3 and then three nullable log records.
		out.writeLength(object.logs.size()); // logs
		for (int s0 = 0; s0 < object.logs.size(); s0++) { // process logs list
			EventLog.serializer.writeNullable(out, object.logs.get(s0));
		}
	}

	protected EventLogIndex read(SerialDecoder in, int dataVersion) throws TaskException {
		EventLogIndex object = new EventLogIndex();

		// Each entry is added exactly as readNullable returns it.
		int elCount0 = in.readInt(); // logs
		object.logs = new ArrayList();
		for (int s0 = 0; s0 < elCount0; s0++) { // process logs list
			object.logs.add(EventLog.serializer.readNullable(in));
		}
		return object;
	}

}
