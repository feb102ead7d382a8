/*
 * Converts a WorldMap to and from a stream for the codec framework. Writing emits the tiles, the
 * size and wrap flag, the nullable date, rules and army, the market and the recognition state.
 * Reading rebuilds a map from the same fields and checks that the size agrees with the tile count.
 * The context object is cast to GameState and handed on to the tile, market and recognition
 * codecs.
 */
package com.elrefen.app.map;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.economy.pricing.DemandModel;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elrefen.app.climate.Army;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;
import java.util.List;

final class WorldMapSerializer extends KeyValueCodec {

	@Override
	protected Object readEntryBody(SerialDecoder in, Object context, int parentVersion) throws TaskException {
		return readWorldMap(in, (GameState)context, parentVersion);
	}
	
	@Override
	protected void writeEntryBody(Writer out, Object context, Object entry) {
		writeWorldMap(out, (GameState)context, (WorldMap)entry);
	}

	@Override
	protected int typeTag() {
		return 2;
	}
	

	protected void writeWorldMap(Writer out, GameState context, WorldMap entry) { 
		// version
		out.writeCount(1);

		// tiles
		out.writeLength(entry.tiles.length);
		for (int i=0; i<entry.tiles.length; i++) {
			// Tiles go out in flat array order (index y*width + x), so the reader restores the
			// array without reordering.
			Tile.serializer.writeEntry(out, context, entry.tiles[i]);
		}
		
		// constraints
		out.writeLength(entry.width);
		out.writeLength(entry.height);
		out.writeBoolean(entry.wrapping);
		GameDate.serializer.writeNullable(out, entry.region);
		RuleSet.serializer.writeNullable(out, entry.climate);
		Army.serializer.writeNullable(out, entry.feature);
		
		// improvements
		DemandModel.CODEC.writeEntry(out, context, entry.improvements);
		
		// recognition state (version 2 and up)
		out.writeCount(2);
		// The recognition state follows a count of 2, which pairs with the reader's parentVersion
		// >= 2 branch.
		RecognitionState.EMPTY_CODEC.writeEntry(out, context, entry.roads);
		
		// end
		out.writeCount(1);
	}

	/**
	 * The no-arg constructor leaves the cached totals at -1, so a read map recounts them on first
	 * use; the zone arrays stay null until getZoneIndex builds them.
	 */
	protected WorldMap readWorldMap(SerialDecoder in, GameState context, int parentVersion) throws TaskException {
		// create
		WorldMap entry = new WorldMap();
		
		// tiles
		int tileCount = in.readInt();
		// A negative count is rejected outright rather than silently yielding an empty tile list.
		if (tileCount < 0) {
			throw new IllegalStateException("Invalid tile count: " + tileCount);
		}
		List<Tile> tiles = new ArrayList<Tile>();
		for (int i=0; i<tileCount; i++) {
			tiles.add((Tile)Tile.serializer.readEntry(in, context));
		}
		entry.tiles = tiles.toArray(new Tile[tiles.size()]);
		
		// constraints
		entry.width = in.readInt();
		entry.height = in.readInt();
		// The product is taken as long so a huge width times height cannot overflow int and match
		// by chance; a 4x3 map needs exactly 12 tiles.
		if ((entry.width < 0) || (entry.height < 0) || ((long)entry.width * entry.height != entry.tiles.length)) {
			throw new IllegalStateException("Map size " + entry.width + "x" + entry.height + " does not match tile count: " + entry.tiles.length);
		}
		entry.wrapping = in.readBoolean();
		entry.region = (GameDate)GameDate.serializer.readNullable(in);
		entry.climate = (RuleSet)RuleSet.serializer.readNullable(in);
		entry.feature = (Army)Army.serializer.readNullable(in);
		
		// improvement
		entry.improvements = (DemandModel)DemandModel.CODEC.readEntry(in, context);
		
		// recognition state (version 2 and up)
		if (parentVersion >= 2) {
			entry.roads = (RecognitionState)RecognitionState.EMPTY_CODEC.readEntry(in, context);
		}
		else {
			// Streams below version 2 carry no recognition state, so the map gets a fresh one.
			entry.roads = RecognitionState.create();
		}
		
		// return
		return entry;
	}

}
