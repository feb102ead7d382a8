/*
 * Encodes a RelationEffect as a version number followed by its two nullable ids, first and then
 * second.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class PairActionSerializer extends ObjectSerializer {
	private static final int EX_VERSION = 1;

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeRelationEffect(writer, ((RelationEffect) object));
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readRelationEffect(reader, version);
	}

	@Override
	protected int typeTag() {
		return EX_VERSION;
	}

	protected void writeRelationEffect(Writer writer, RelationEffect object) {
		int version = EX_VERSION;
		// The reader ignores the version and reads first and then second, so it must stay in step
		// with this order. Swapping the two writes would exchange the pair on a round trip.
		writer.writeCount(version);
		UnsignedInt.serializer.writeNullable(writer, object.first);
		UnsignedInt.serializer.writeNullable(writer, object.second);
	}

	protected RelationEffect readRelationEffect(SerialDecoder reader, int version) throws TaskException {
		// The fields are assigned directly, so RelationEffect must offer first, second and a
		// no-argument constructor within this package.
		RelationEffect object = new RelationEffect();
		object.first = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);
		object.second = (UnsignedInt) UnsignedInt.serializer.readNullable(reader);

		return object;
	}
}
