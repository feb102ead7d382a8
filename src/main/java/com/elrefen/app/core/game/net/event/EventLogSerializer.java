/*
 * Encodes an EventLog as its nullable owner id, the event count and then each event through
 * Event's serializer, which picks the concrete subtype for each entry; read rebuilds the log in
 * the same order.
 */
package com.elrefen.app.core.game.net.event;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.ArrayList;

final class EventLogSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		write(out, (EventLog)o);
	}

	@Override
	protected Object readBody(SerialDecoder in, int count) throws TaskException {
		return read(in, count);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer out, EventLog object) {
		out.writeCount(1);

		UnsignedInt.serializer.writeNullable(out, object.owner); // owner
		// The count comes before the events so that read loops the right number of times.
		out.writeLength(object.events.size()); // events
		for (int s0 = 0; s0 < object.events.size(); s0++) { // process events list
			Event.serializer.writeNullable(out, object.events.get(s0));
		}
	}

	/**
	 * Uses the no-argument constructor, so owner and events stay null until they are set below.
	 */
	protected EventLog read(SerialDecoder in, int dataVersion) throws TaskException {
		EventLog object = new EventLog();

		object.owner = (UnsignedInt) UnsignedInt.serializer.readNullable(in); // owner
		int elCount0 = in.readInt(); // events
		object.events = new ArrayList();
		for (int s0 = 0; s0 < elCount0; s0++) { // process events list
			object.events.add(Event.serializer.readNullable(in));
		}
		return object;
	}

}
