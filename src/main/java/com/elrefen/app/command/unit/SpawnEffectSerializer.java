/*
 * Serializes a SpawnEffect as the receiving nation's id, the new piece's id, the unit type id and
 * the target hex, in that order, then rebuilds a fresh instance from the same sequence on read.
 * Because writeBody casts its argument, passing any object that is not a SpawnEffect throws
 * ClassCastException.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class SpawnEffectSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeFields(out, (SpawnEffect)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int revision) throws TaskException {
		return readFields(in, revision);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeFields(Writer out, SpawnEffect value) {
		// format version
		out.writeCount(1);
		
		UnsignedInt.serializer.write(out, value.nationId);
		UnsignedInt.serializer.write(out, value.originId);
		UnsignedInt.serializer.write(out, value.locationId);
		HexPosition.serializer.write(out, value.resource);
	}
	
	protected SpawnEffect readFields(SerialDecoder in, int revision) throws TaskException {
		SpawnEffect result = new SpawnEffect();
		
		// The read order must match the write order: the first three fields are all UnsignedInt,
		// so a swap would still pass the casts and go undetected.
		result.nationId = (UnsignedInt)UnsignedInt.serializer.read(in);
		result.originId = (UnsignedInt)UnsignedInt.serializer.read(in);
		result.locationId = (UnsignedInt)UnsignedInt.serializer.read(in);
		result.resource = (HexPosition)HexPosition.serializer.read(in);
		
		return result;
	}	
}
