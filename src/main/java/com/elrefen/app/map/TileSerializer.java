/*
 * Writes a Tile to a stream and reads it back for the KeyValueCodec framework, with the GameState
 * passed as context. readTile consumes fields in the order writeTile produces them: terrain,
 * flora, name, position, index, surface, owner, building, one unit id per elevation, then the
 * tile's own unit. Owner and units travel as ids and are resolved through the GameState on
 * reading, so those nations and pieces must already be known to it.
 */
package com.elrefen.app.map;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.climate.ProvinceClimate;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class TileSerializer extends KeyValueCodec {
	
	// --- FUNCTIONALITY ---
	
	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected Object readEntryBody(final SerialDecoder decoder, final Object context, final int version) throws TaskException {
		// A context that is not a GameState fails with ClassCastException.
		return readTile(decoder, (GameState)context, version);
	}

	@Override
	protected void writeEntryBody(final Writer writer, final Object context, final Object value) {
		writeTile(writer, (GameState)context, (Tile)value);
	}
	
	// --- TILE ---
	
	protected void writeTile(final Writer writer, final GameState game, final Tile tile) {
		// version
		writer.writeCount(1);
		
		writer.writeByte((byte)tile.terrain.ordinal());
		// -1 stands for no flora, and readTile treats any negative byte that way; FLORA_PALM, for
		// example, is written as 2 and read back as getAll()[2].
		writer.writeByte((tile.flora != null) ? (byte)tile.flora.ordinal() : (byte)-1);
		writer.writeString(tile.name);
		
		HexPosition.serializer.writeNullable(writer, tile.position);
		writer.writeShort(tile.index);
		com.elrefen.app.climate.Terrain.serializer.writeNullable(writer, tile.surface);
		UnsignedInt ownerId = (tile.owner != null) ? tile.owner.getId() : null;
		UnsignedInt.serializer.writeNullable(writer, ownerId);
		ProvinceClimate.SERIALIZER.write(writer, game, tile.building);
		
		// unit per elevation
		for (int i = 0; i < Elevation.getAll().length; i++) {
			// Writes one slot per Elevation in ordinal order, with null for an empty slot;
			// readTile loops over the same count, so the Elevation set must match between writing
			// and reading.
			final UnsignedInt unitId = (tile.improvements[i] != null) ? tile.improvements[i].getTarget() : null;
			UnsignedInt.serializer.writeNullable(writer, unitId);
		}
		
		// unit on the tile
		final UnsignedInt unitId = (tile.unit != null) ? tile.unit.getTarget() : null;
		UnsignedInt.serializer.writeNullable(writer, unitId);
	}
	
	/**
	 * Builds the Tile directly rather than through create(), so refresh() and setOwner() do not
	 * run: surface and owner come back as stored, and the owner's piece ids are left untouched.
	 */
	protected Tile readTile(final SerialDecoder decoder, final GameState game, final int version) throws TaskException {
		// create new object
		final Tile tile = new Tile();
		
		tile.terrain = Terrain.getAll()[decoder.readByte()];
		final byte floraCode = decoder.readByte();
		tile.flora = (floraCode >= 0) ? Flora.getAll()[floraCode] : null;
		tile.name = decoder.readString();

		tile.position = (HexPosition) HexPosition.serializer.readNullable(decoder);
		tile.index = decoder.readShort();
		tile.surface = (com.elrefen.app.climate.Terrain) com.elrefen.app.climate.Terrain.serializer.readNullable(decoder);
		UnsignedInt ownerId = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		tile.owner = (ownerId != null) ? game.getNationById(ownerId) : null;
		tile.building = (ProvinceClimate) ProvinceClimate.SERIALIZER.read(decoder, game);
		
		// unit per elevation
		tile.improvements = new Unit[Elevation.getAll().length];
		for (int i = 0; i < Elevation.getAll().length; i++) {
			final UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
			tile.improvements[i] = (unitId != null) ? game.getPieceById(unitId) : null;
		}
		
		// unit on the tile
		final UnsignedInt unitId = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
		tile.unit = (unitId != null) ? game.getPieceById(unitId) : null;

		// Fields outside the stream keep their defaults: active, waiting and secondaryMark are
		// false, and share and total are 1.
		return tile;
	}

}
