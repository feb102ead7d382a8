/*
 * Serializes a ProvinceFortifyAction as its unit id alone, prefixed by a count of 1, and read
 * restores that id into a new action. The fortify cost is not part of the payload because
 * ProvinceFortifyAction computes it from the game state when the action is applied.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class FortifyActionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (ProvinceFortifyAction) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, ProvinceFortifyAction action) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeObject(writer, action.unit);
	}

	protected ProvinceFortifyAction read(SerialDecoder decoder, int version) throws TaskException {
		ProvinceFortifyAction action = new ProvinceFortifyAction();
		action.unit = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		return action;
	}

}
