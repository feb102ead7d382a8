/*
 * Serializes a SelectionCommand as its single nullable unit id and reads it back into a new
 * SelectionCommand built with time 0.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class SelectionCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object subject) {
		write(writer, (SelectionCommand)subject);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		// Returns the same tag, 1, as each of the other serializers here.
		return 1;
	}

	protected void write(Writer writer, SelectionCommand subject) {
		writer.writeCount(1);
		// The unit id is the only field written, and read expects exactly this one value.
		UnsignedInt.serializer.writeNullable(writer, subject.unit);
	}
	
	protected SelectionCommand read(SerialDecoder decoder, int version) throws TaskException {
		// No time is stored in the stream, so the rebuilt command starts at 0.
		SelectionCommand subject = new SelectionCommand(0);
		subject.unit = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
		return subject;
	}
}
