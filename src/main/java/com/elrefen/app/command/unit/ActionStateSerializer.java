/*
 * Encodes and decodes an AcceptEventState for the task serializer framework. writeBody casts the
 * object and forwards to write, and readBody forwards to read. The payload is the actor id
 * followed by the action Percentage. read consumes the fields in the same sequence, so the field
 * order in write and read must stay identical.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ActionStateSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (AcceptEventState) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	/**
	 * Writes a count of 1 ahead of the two fields. read does not consume that count itself and
	 * ignores its version argument.
	 */
	protected void write(Writer writer, AcceptEventState state) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeObject(writer, state.actor);
		Percentage.serializer.writeObject(writer, state.action);
	}

	protected AcceptEventState read(SerialDecoder decoder, int version) throws TaskException {
		AcceptEventState object = new AcceptEventState();
		object.actor = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		object.action = (Percentage) Percentage.serializer.readObject(decoder);
		return object;
	}

}
