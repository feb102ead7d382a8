/*
 * Saves a Province field by field after a version count, and reads the fields back in the same
 * order into a new instance, so writeProvince and readProvince must change together. The id goes
 * through UnsignedInt.serializer. The terrain and resource enums are stored as one-byte ordinals.
 */
package com.elrefen.app.climate;

import com.elrefen.app.map.Flora;
import com.elrefen.app.map.Terrain;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * A helper class to help serialize provinces.
 */
final class ProvinceSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object objectValue) {
		writeProvince(writer, (Province) objectValue);
	}

	@Override
	protected Object readBody(SerialDecoder input, int objectTypeId) throws TaskException {
		return readProvince(input, objectTypeId);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * The write order is the format: id, name, the river, lake, coast and forest flags,
	 * population, wealth, food, capital flag, rank, terrain, resource, culture, army and
	 * fortification.
	 */
	protected void writeProvince(final Writer writer, final Province entity) {
		// version
		writer.writeCount(1);
		
		// write body
		// write fields
		UnsignedInt.serializer.write(writer, entity.id);
		writer.writeString(entity.name);
		writer.writeBoolean(entity.hasRiver);
		writer.writeBoolean(entity.hasLake);
		writer.writeBoolean(entity.hasCoast);
		writer.writeBoolean(entity.hasForest);
		
		writer.writeLength(entity.population);
		writer.writeLength(entity.wealth);
		writer.writeLength(entity.food);
		
		writer.writeBoolean(entity.isCapital);
		writer.writeLength(entity.rank);
		// A missing terrain or resource is written as -1, which readProvince turns back into null.
		// This needs each enum to have at most 128 constants, so that an ordinal stays
		// non-negative when cast to a byte.
		writer.writeByte((byte) (entity.terrain!=null ? entity.terrain.ordinal() : -1));
		writer.writeByte((byte) (entity.resource!=null ? entity.resource.ordinal() : -1));
		writer.writeLength(entity.culture);
		
		writer.writeLength(entity.army);
		writer.writeLength(entity.fortification);
	}

	protected Province readProvince(final SerialDecoder input, final int objectTypeId) throws TaskException {
		// The package-private constructor is used instead of create, and id is assigned directly,
		// so setId's already-set check does not run.
		final Province entity = new Province();
		
		// read body
		entity.id = (UnsignedInt) UnsignedInt.serializer.read(input);
		entity.name = input.readString();
		entity.hasRiver = input.readBoolean();
		entity.hasLake = input.readBoolean();
		entity.hasCoast = input.readBoolean();
		entity.hasForest = input.readBoolean();

		entity.population = input.readInt();
		entity.wealth = input.readInt();
		entity.food = input.readInt();

		entity.isCapital = input.readBoolean();
		entity.rank = input.readInt();
		final byte terrainOrdinal = input.readByte();
		// A non-negative byte indexes Terrain.getAll(); an ordinal beyond that array's length
		// throws.
		entity.terrain = terrainOrdinal>=0 ? Terrain.getAll()[terrainOrdinal] : null;
		final byte resourceOrdinal = input.readByte();
		entity.resource = resourceOrdinal>=0 ? Flora.getAll()[resourceOrdinal] : null;
		
		entity.culture = input.readInt();
		entity.army = input.readInt();
		entity.fortification = input.readInt();
		
		// return
		return entity;
	}

}
