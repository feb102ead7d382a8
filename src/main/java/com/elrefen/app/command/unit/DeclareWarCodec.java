/*
 * Serializes DeclareWar packets: writeBody casts and delegates to write, and readBody delegates to
 * read, which fills a new DeclareWar through its package-private fields.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DeclareWarCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		DeclareWar obj = (DeclareWar) object;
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

	protected void write(Writer out, DeclareWar obj) {
		// A version count of 1 is written ahead of the fields.
		out.writeCount(1 /*version*/);
		
		// Field order must match read exactly: first key, second key, first value, second value.
		UnsignedInt.serializer.writeNullable(out, obj.firstNationId);
		UnsignedInt.serializer.writeNullable(out, obj.secondNationId);
		out.writeLength(obj.firstValue);
		out.writeLength(obj.secondValue);
	}
	
	protected DeclareWar read(SerialDecoder in, int version) throws TaskException {
		DeclareWar obj = new DeclareWar();

		obj.firstNationId = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondNationId = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		// The values come back through readInt in the same order they were written.
		obj.firstValue = in.readInt();
		obj.secondValue = in.readInt();
		
		return obj;
	}
}
