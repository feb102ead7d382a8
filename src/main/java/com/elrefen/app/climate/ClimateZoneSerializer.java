/*
 * Saves a ClimateZone as a version count followed by its ordinal in one byte. It restores the zone
 * by indexing ClimateZone.getAll() with that byte.
 */
package com.elrefen.app.climate;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * A helper class to help serialize climate-zones.
 */
final class ClimateZoneSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object objectValue) {
		writeClimateZone(writer, (ClimateZone) objectValue);
	}

	@Override
	protected Object readBody(SerialDecoder input, int objectTypeId) throws TaskException {
		return readClimateZone(input, objectTypeId);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * The ordinal fits in one byte because there are 19 zones. Reordering or inserting enum
	 * constants changes which zone an already saved byte decodes to.
	 */
	protected void writeClimateZone(final Writer writer, final ClimateZone climateZone) {
		// version
		writer.writeCount(1);
		
		// write body
		writer.writeByte((byte) climateZone.ordinal());
	}

	protected ClimateZone readClimateZone(final SerialDecoder input, final int objectTypeId) throws TaskException {
		final ClimateZone climateZone;

		// read body
		final byte climateZoneOrdinal = input.readByte();
		// A byte outside the range of zones makes this index throw ArrayIndexOutOfBoundsException;
		// it does not return null.
		climateZone = ClimateZone.getAll()[climateZoneOrdinal];
		
		// return instance
		return climateZone;
	}

}
