/*
 * Serializes MilitaryAlliance packets. After a version count of 1, write sends the three location
 * keys through the nullable UnsignedInt codec, then strength and duration, then the active flag.
 * read restores them in that exact order into a new instance.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class MilitaryAllianceCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		MilitaryAlliance obj = (MilitaryAlliance) object;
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

	protected void write(Writer out, MilitaryAlliance obj) {
		out.writeCount(1 /*version*/);

		UnsignedInt.serializer.writeNullable(out, obj.firstLocation);
		UnsignedInt.serializer.writeNullable(out, obj.secondLocation);
		UnsignedInt.serializer.writeNullable(out, obj.thirdLocation);

		// Strength and duration come back through readInt and the flag through readBoolean; a new
		// field must be added at the same position in both write and read.
		out.writeLength(obj.strength);
		out.writeLength(obj.duration);
		out.writeBoolean(obj.active);
	}
	
	protected MilitaryAlliance read(SerialDecoder in, int version) throws TaskException {
		MilitaryAlliance obj = new MilitaryAlliance();
		
		obj.firstLocation = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondLocation = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.thirdLocation = (UnsignedInt) UnsignedInt.serializer.readNullable(in);

		obj.strength = in.readInt();
		obj.duration = in.readInt();
		obj.active = in.readBoolean();
		
		return obj;
	}
}
