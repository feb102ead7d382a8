/*
 * Serializes a LegacyDispatchCommand as version 1, three nullable ids, the two ints and the
 * boolean. It reads them back in the same sequence into an event with timestamp 0.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class LegacyDispatchCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		var val = (LegacyDispatchCommand) obj;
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

	protected void write(Writer out, LegacyDispatchCommand obj) {
		final int version = 1;
		out.writeCount(version);
		// The three ids are written in first, second, third order; read fills the fields in that
		// same order.
		UnsignedInt.serializer.writeNullable(out, obj.firstRef);
		UnsignedInt.serializer.writeNullable(out, obj.secondRef);
		UnsignedInt.serializer.writeNullable(out, obj.thirdRef);
		// rowIndex comes before columnIndex; reading them in the other order would swap the two.
		out.writeLength(obj.rowIndex);
		out.writeLength(obj.columnIndex);
		out.writeBoolean(obj.enabled);
	}

	protected LegacyDispatchCommand read(SerialDecoder in, int version) throws TaskException {
		final var obj = new LegacyDispatchCommand(0L);
		obj.firstRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.thirdRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		// The ints are read with readInt, in the order they were written.
		obj.rowIndex = in.readInt();
		obj.columnIndex = in.readInt();
		// The boolean is read last, matching the write order.
		obj.enabled = in.readBoolean();
		return obj;
	}
}
