/*
 * Writes a DispatchFlagCommand as a version count of 1, then the nullable province id, then the
 * flag, and reads the fields back in that same order.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DispatchFlagCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		var val = (DispatchFlagCommand) obj;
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

	protected void write(Writer out, DispatchFlagCommand obj) {
		final int version = 1;
		// The version goes first; read is handed a version argument but reads both fields the same
		// way whatever its value.
		out.writeCount(version);
		UnsignedInt.serializer.writeNullable(out, obj.dispatchRef);
		out.writeBoolean(obj.flag);
	}

	protected DispatchFlagCommand read(SerialDecoder in, int version) throws TaskException {
		// The decoded event gets timestamp 0 because the stream holds no timestamp.
		final var obj = new DispatchFlagCommand(0L);
		obj.dispatchRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.flag = in.readBoolean();
		return obj;
	}
}
