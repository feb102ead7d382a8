/*
 * Encodes a DispatchSelectViewedCommand as version 1, the entry id, the province id and the flag,
 * and decodes them in that order into an event with timestamp 0. The check in onPrepare compares
 * the entry's own timestamp, not this event's, against the current date.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DispatchSelectViewedCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		var val = (DispatchSelectViewedCommand) obj;
		write(writer, val);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer out, DispatchSelectViewedCommand obj) {
		final int version = 1;
		out.writeCount(version);
		UnsignedInt.serializer.writeNullable(out, obj.firstRef);
		UnsignedInt.serializer.writeNullable(out, obj.secondRef);
		// The flag is the last item; read consumes exactly four items, so anything appended here
		// needs a matching read.
		out.writeBoolean(obj.flag);
	}

	protected DispatchSelectViewedCommand read(SerialDecoder in, int version) throws TaskException {
		final var obj = new DispatchSelectViewedCommand(0L);
		obj.firstRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		// The boolean is read last, matching the write order.
		obj.flag = in.readBoolean();
		return obj;
	}
}
