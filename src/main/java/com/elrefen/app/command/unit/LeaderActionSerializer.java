/*
 * Serializes a LeaderAction as its unit id followed by the leader Percentage written through
 * Percentage.serializer. read decodes both in the same order into a fresh instance, so the two
 * methods must keep the same field sequence.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class LeaderActionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (LeaderAction) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, LeaderAction action) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeObject(writer, action.unit);
		Percentage.serializer.writeObject(writer, action.leader);
	}

	/**
	 * The version argument is ignored, so every version is decoded with this one layout.
	 */
	protected LeaderAction read(SerialDecoder decoder, int version) throws TaskException {
		LeaderAction action = new LeaderAction();
		action.unit = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		action.leader = (Percentage) Percentage.serializer.readObject(decoder);
		return action;
	}

}
