/*
 * Serializes DiplomaticMessage packets by writing a version count of 1, the two site keys, the two
 * nation keys and the message text, then reading them back in the same order into a new instance.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DiplomaticMessageCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		DiplomaticMessage obj = (DiplomaticMessage) object;
		write(out, obj);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer out, DiplomaticMessage obj) {
		out.writeCount(1 /*version*/);
		
		// Sites are written before nations, and read relies on this order; swapping either side
		// would misread every field after it.
		UnsignedInt.serializer.writeNullable(out, obj.firstSite);
		UnsignedInt.serializer.writeNullable(out, obj.secondSite);

		UnsignedInt.serializer.writeNullable(out, obj.firstNationId);
		UnsignedInt.serializer.writeNullable(out, obj.secondNationId);
		
		// The message is the last field, written as a string and read back with readString.
		out.writeString(obj.message);
	}
	
	protected DiplomaticMessage read(SerialDecoder in, int version) throws TaskException {
		DiplomaticMessage obj = new DiplomaticMessage();

		obj.firstSite = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondSite = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		
		obj.firstNationId = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondNationId = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		
		obj.message = in.readString();
		
		return obj;
	}
}
