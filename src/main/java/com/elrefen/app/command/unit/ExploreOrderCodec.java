/*
 * Serializes an ExploreOrder as a count of 1 followed by the nullable unit id, and reads that id
 * back into a new order.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ExploreOrderCodec extends ObjectSerializer {
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (ExploreOrder)object);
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
	
	protected void write(Writer writer, ExploreOrder explore) {
		// write count
		writer.writeCount(1);
		// header fields
		UnsignedInt.serializer.writeNullable(writer, explore.unit);		
	}
	
	protected ExploreOrder read(SerialDecoder source, int version) throws TaskException {
		// The package-private constructor is why this codec lives in the same package as
		// ExploreOrder.
		ExploreOrder explore = new ExploreOrder();

		// header fields
		explore.unit = (UnsignedInt)UnsignedInt.serializer.readNullable(source);		
		
		return explore;
	}
}
