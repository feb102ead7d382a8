/*
 * Serializes an AttackOrder as a count of 1 followed by the nullable unit, target and defender
 * ids. It reads them back in that order into a fresh order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AttackOrderCodec extends ObjectSerializer {
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (AttackOrder)object);
	}

	@Override
	protected Object readBody(SerialDecoder source, int version) throws TaskException {
		return read(source, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}	
	// properties
	
	protected void write(Writer writer, AttackOrder order) {
		// write count
		writer.writeCount(1);
		// header fields
		UnsignedInt.serializer.writeNullable(writer, order.unit);
		// The field order here is the wire layout, and read must consume the fields in the same
		// sequence.
		UnsignedInt.serializer.writeNullable(writer, order.target);
		UnsignedInt.serializer.writeNullable(writer, order.defender);
	}
	
	protected AttackOrder read(SerialDecoder source, int version) throws TaskException {
		// The package-private constructor is reachable because the codec shares the package with
		// AttackOrder.
		AttackOrder order = new AttackOrder();

		// header fields
		order.unit = (UnsignedInt)UnsignedInt.serializer.readNullable(source);
		order.target = (UnsignedInt)UnsignedInt.serializer.readNullable(source);
		order.defender = (UnsignedInt)UnsignedInt.serializer.readNullable(source);
		return order;
	}
}
