/*
 * Writes and reads a SetStateCommand: a nullable army id followed by a single state byte, decoded
 * back in that order into a fresh command.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class StockRefIO extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		// The cast means this serializer accepts only SetStateCommand objects; any other type
		// fails with a ClassCastException.
		write(writer, (SetStateCommand)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, SetStateCommand object) {
        // number of fields
        writer.writeCount(1);
        
        UnsignedInt.serializer.writeNullable(writer, object.army);
        // The state goes out as one byte, and readByte takes it back the same way.
        writer.writeByte(object.state);
	}

	protected SetStateCommand read(SerialDecoder decoder, int version) throws TaskException {
		SetStateCommand object = new SetStateCommand();
		
        object.army = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.state = decoder.readByte();

		return object;
	}

}
