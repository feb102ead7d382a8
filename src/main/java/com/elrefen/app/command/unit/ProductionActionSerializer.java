/*
 * Serializes a ProductionAction as the unit id, then a boolean saying whether a production key
 * follows, then the key when present. read mirrors this: it consumes the boolean and reads a key
 * only when the boolean is true, otherwise leaving production null. A cleared research order
 * therefore comes back as null.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ProductionActionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (ProductionAction) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, ProductionAction action) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeObject(writer, action.unit);
		// The presence flag keeps a null key away from UnsignedInt.serializer. A true flag must be
		// followed by exactly one id, or read falls out of step with the stream.
		if (action.production != null) {
			writer.writeBoolean(true);
			UnsignedInt.serializer.writeObject(writer, action.production);
		} else {
			writer.writeBoolean(false);
		}
	}

	protected ProductionAction read(SerialDecoder decoder, int version) throws TaskException {
		ProductionAction action = new ProductionAction();
		action.unit = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		if (decoder.readBoolean()) {
			action.production = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		} else {
			action.production = null;
		}
		return action;
	}

}
