/*
 * Serializes a MoveOrder as a count of 1 followed by the nullable unit id, and reads the id back
 * into a new order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class MoveOrderCodec extends ObjectSerializer {
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (MoveOrder)object);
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
	
	protected void write(Writer writer, MoveOrder move) {
		// write count
		writer.writeCount(1);
		// header fields
		UnsignedInt.serializer.writeNullable(writer, move.unit);		
	}
	
	protected MoveOrder read(SerialDecoder source, int version) throws TaskException {
		// The package-private constructor is why this codec sits in the MoveOrder package.
		MoveOrder move = new MoveOrder();

		// header fields
		move.unit = (UnsignedInt)UnsignedInt.serializer.readNullable(source);		
		
		return move;
	}
}
