/*
 * Serializes an AssignCommand as version 1, then its nullable source id, then its order through
 * Policy.SERIALIZER. It reads the two back in the same order into an AssignCommand created with
 * timestamp 0.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class RefDispatchSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		var val = (AssignCommand) obj;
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

	protected void write(Writer out, AssignCommand obj) {
		final int version = 1;
		out.writeCount(version);
		UnsignedInt.serializer.writeNullable(out, obj.source);
		// Writing the order is handed to Policy's own serializer, so its layout inside the stream
		// is defined there.
		Policy.SERIALIZER.writeNullable(out, obj.order);
	}

	protected AssignCommand read(SerialDecoder in, int version) throws TaskException {
		final var obj = new AssignCommand(0L);
		obj.source = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		// Both reads must match the write order: the source id first, then the Policy.
		obj.order = (Policy) Policy.SERIALIZER.readNullable(in);
		return obj;
	}
}
