/*
 * Saves a ProvinceClimate as a version count, the id of its province and its offset, and restores
 * it with a GameState as context. The province is stored only as a reference, so on reading the id
 * is resolved through that GameState instead of being decoded as a full Province.
 */
package com.elrefen.app.climate;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * A helper class to help serialize ProvinceClimate.
 */
final class ProvinceClimateSerializer extends KeyValueCodec {

	/**
	 * The context must be a GameState; any other object makes this cast throw ClassCastException.
	 */
	@Override
	protected Object readEntryBody(SerialDecoder input, Object context, int objectTypeId) throws TaskException {
		return readProvinceClimate(input, (GameState) context, objectTypeId);
	}

	@Override
	protected void writeEntryBody(Writer writer, Object context, Object objectValue) {
		writeProvinceClimate(writer, (GameState) context, (ProvinceClimate) objectValue);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * entity.province must be set, since its id is what gets written; a null province throws
	 * NullPointerException here.
	 */
	protected void writeProvinceClimate(final Writer writer, final GameState context, final ProvinceClimate entity) {
		// version
		writer.writeCount(1);
		
		// write body
		// write fields
		UnsignedInt.serializer.write(writer, entity.province.getTarget());
		writer.writeLength(entity.offset);
	}

	protected ProvinceClimate readProvinceClimate(final SerialDecoder input, final GameState context, final int objectTypeId) throws TaskException {
		final ProvinceClimate entity = new ProvinceClimate();
		
		// read body
		entity.province = context.readTech((UnsignedInt) UnsignedInt.serializer.read(input));
		entity.offset = input.readInt();

		// return instance
		return entity;
	}

}
