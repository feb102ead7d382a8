/*
 * Serializes DefensivePact packets: writeBody casts to DefensivePact and delegates to write, and
 * readBody delegates to read, which fills a new instance through its package-private fields.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class DefensivePactCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		DefensivePact obj = (DefensivePact) object;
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

	protected void write(Writer out, DefensivePact obj) {
		// A version count of 1 comes first, then the two location keys through the nullable
		// UnsignedInt codec; read must take them in this same order.
		out.writeCount(1 /*version*/);

		UnsignedInt.serializer.writeNullable(out, obj.firstLocation);
		UnsignedInt.serializer.writeNullable(out, obj.secondLocation);
	}
	
	protected DefensivePact read(SerialDecoder in, int version) throws TaskException {
		DefensivePact obj = new DefensivePact();
		
		obj.firstLocation = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		obj.secondLocation = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
		
		return obj;
	}

}
