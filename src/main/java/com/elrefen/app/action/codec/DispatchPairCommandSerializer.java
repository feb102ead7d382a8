/*
 * Serializes a DispatchPairCommand as version 1 and two nullable ids, entry first and province
 * second. It reads them back in that order into a new event with timestamp 0.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DispatchPairCommandSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		var val = (DispatchPairCommand) obj;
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

	protected void write(Writer out, DispatchPairCommand obj) {
		final int version = 1;
		// read never checks the version it is given, so any change to this layout needs a matching
		// change in read.
		out.writeCount(version);
		UnsignedInt.serializer.writeNullable(out, obj.firstRef);
		// No value field follows the two ids, so the stream ends here for this event.
		UnsignedInt.serializer.writeNullable(out, obj.secondRef);
	}

	protected DispatchPairCommand read(SerialDecoder in, int version) throws TaskException {
		final var obj = new DispatchPairCommand(0L);
		obj.firstRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondRef = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		return obj;
	}
}
