/*
 * Encodes a PopulationEffect as the affected nation's id followed by the army change. The decoder
 * reads the same pair back, in the same order, into a new instance.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PopulationEffectSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeFields(out, (PopulationEffect)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int revision) throws TaskException {
		return readFields(in, revision);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeFields(Writer out, PopulationEffect value) {
		// format version
		out.writeCount(1);
		
		UnsignedInt.serializer.write(out, value.nationId);
		out.writeLength(value.amount);
	}
	
	protected PopulationEffect readFields(SerialDecoder in, int revision) throws TaskException {
		PopulationEffect result = new PopulationEffect();
		
		result.nationId = (UnsignedInt)UnsignedInt.serializer.read(in);
		// The amount can be negative, because create can produce a loss as large as minus the
		// nation's current army. onFinish adds the value to the army as it is.
		result.amount = in.readInt();
		
		return result;
	}	
}
