/*
 * Turns a ColonyEffect into a stream and back by writing the receiving nation's id, the new
 * piece's id, the unit type id and the target hex in a fixed order. writeBody and readBody are the
 * entry points the base serializer calls, and both pass straight to writeFields and readFields.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ColonyEffectSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeFields(out, (ColonyEffect)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int revision) throws TaskException {
		return readFields(in, revision);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeFields(Writer out, ColonyEffect value) {
		// format version
		out.writeCount(1);
		
		// readFields reads the fields in this exact order, so any reordering here must be matched
		// there or the three ids would land in the wrong fields.
		UnsignedInt.serializer.write(out, value.originId);
		UnsignedInt.serializer.write(out, value.sourceId);
		UnsignedInt.serializer.write(out, value.locationId);
		HexPosition.serializer.write(out, value.resource);
	}
	
	protected ColonyEffect readFields(SerialDecoder in, int revision) throws TaskException {
		ColonyEffect result = new ColonyEffect();
		
		result.originId = (UnsignedInt)UnsignedInt.serializer.read(in);
		result.sourceId = (UnsignedInt)UnsignedInt.serializer.read(in);
		result.locationId = (UnsignedInt)UnsignedInt.serializer.read(in);
		result.resource = (HexPosition)HexPosition.serializer.read(in);
		
		return result;
	}	
}
