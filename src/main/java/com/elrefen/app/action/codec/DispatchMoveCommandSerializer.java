/*
 * Encodes a DispatchMoveCommand as version 1, then the order id, the province id and the flag.
 * Each id goes through the nullable UnsignedInt serializer, and read expects exactly this order.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DispatchMoveCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		var val = (DispatchMoveCommand) obj;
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

	protected void write(Writer out, DispatchMoveCommand obj) {
		final int version = 1;
		out.writeCount(version);
		// firstRef must come before secondRef; swapping the two writes without swapping the reads
		// would load the province id into the order slot.
		UnsignedInt.serializer.writeNullable(out, obj.firstRef);
		UnsignedInt.serializer.writeNullable(out, obj.secondRef);
		out.writeBoolean(obj.flag);
	}

	protected DispatchMoveCommand read(SerialDecoder in, int version) throws TaskException {
		// The timestamp starts at 0 because none is stored in the stream.
		final var obj = new DispatchMoveCommand(0L);
		obj.firstRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.flag = in.readBoolean();
		return obj;
	}
}
