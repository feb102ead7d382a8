/*
 * Serializes an AssignmentAction as the unit id, then the order id, each through
 * UnsignedInt.serializer. read restores them in that same order into a fresh instance built with
 * the package-private constructor.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AssignmentActionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (AssignmentAction) object);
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
	 * The order id goes out with no presence flag, so how a cleared order is encoded depends on
	 * what UnsignedInt.serializer writes for null.
	 */
	protected void write(Writer writer, AssignmentAction action) {
		writer.writeCount(1);
		UnsignedInt.serializer.writeObject(writer, action.unit);
		UnsignedInt.serializer.writeObject(writer, action.order);
	}

	protected AssignmentAction read(SerialDecoder decoder, int version) throws TaskException {
		AssignmentAction assignment = new AssignmentAction();
		assignment.unit = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		assignment.order = (UnsignedInt) UnsignedInt.serializer.readObject(decoder);
		return assignment;
	}

}
