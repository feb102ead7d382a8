/*
 * Serializes a FlagAction as the unit id followed by a raw boolean for the flag, and read consumes
 * them in that order. Changing the order on one side only would make read take the wrong bytes for
 * each field.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class FlagActionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (FlagAction) object);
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
	 * The flag is a primitive, so it needs no null handling and goes straight through
	 * writeBoolean.
	 */
	protected void write(Writer writer, FlagAction action) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeObject(writer, action.unit);
		writer.writeBoolean(action.flag);
	}

	protected FlagAction read(SerialDecoder decoder, int version) throws TaskException {
		FlagAction action = new FlagAction();
		action.unit = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		action.flag = decoder.readBoolean();
		return action;
	}

}
