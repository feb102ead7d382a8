/*
 * Serializes an AssaultOrder as a count of 1 followed by its unit, target and defender ids, each
 * written in nullable form. It reads them back in the same order into a new order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AssaultOrderCodec extends ObjectSerializer {
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (AssaultOrder)object);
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
	
	protected void write(Writer writer, AssaultOrder order) {
		// write count
		writer.writeCount(1);
		// header fields
		UnsignedInt.serializer.writeNullable(writer, order.unit);
		// The write order of unit, target and defender must match the read order below, or the ids
		// land in the wrong fields.
		UnsignedInt.serializer.writeNullable(writer, order.target);
		UnsignedInt.serializer.writeNullable(writer, order.defender);
	}
	
	protected AssaultOrder read(SerialDecoder source, int version) throws TaskException {
		// The package-private constructor is why the codec must stay in the same package as
		// AssaultOrder.
		AssaultOrder order = new AssaultOrder();

		// header fields
		order.unit = (UnsignedInt)UnsignedInt.serializer.readNullable(source);
		order.target = (UnsignedInt)UnsignedInt.serializer.readNullable(source);
		order.defender = (UnsignedInt)UnsignedInt.serializer.readNullable(source);
		return order;
	}
}
