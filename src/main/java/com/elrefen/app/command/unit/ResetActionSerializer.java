/*
 * Encodes a ResetAction as a version number followed by its single nullable target id. Reading
 * restores only that id and leaves the province lookup to ResetAction.getTarget.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ResetActionSerializer extends ObjectSerializer {

	private static final int EX_VERSION = 1;

	@Override
	protected void writeBody(Writer writer, Object object) {
		this.writeResetAction(writer, (ResetAction) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readResetAction(reader, version);
	}

	@Override
	protected int typeTag() {
		return EX_VERSION;
	}

	protected void writeResetAction(Writer writer, ResetAction object) {
		int version = EX_VERSION;
		// The version precedes the body, but readResetAction does not look at it, so only this one
		// layout is read back.
		writer.writeCount(version);
		UnsignedInt.serializer.writeNullable(writer, object.target);
	}

	protected ResetAction readResetAction(SerialDecoder reader, int version) throws TaskException {
		ResetAction object = new ResetAction();
		object.target = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);

		return object;
	}
}
