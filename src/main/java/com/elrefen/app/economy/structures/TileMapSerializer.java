/*
 * Serializes a TileMap as a length-prefixed array of nullable ItemId tiles followed by a
 * length-prefixed list of nullable MapMarker entries. Each element is handed to ItemId.SERIALIZER
 * or MapMarker.SERIALIZER.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import java.util.ArrayList;

final class TileMapSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeTileMap(writer, (TileMap) value);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int typeVersion) throws TaskException {
		return readTileMap(reader, typeVersion);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

    protected void writeTileMap(Writer writer, TileMap v) {
        writer.writeCount(1);
        writer.writeLength(v.tiles.length);
        for (int i = 0; i < v.tiles.length; i++) {
            ItemId.SERIALIZER.writeNullable(writer, v.tiles[i]);
        }
        writer.writeLength(v.entries.size());
        for (int i = 0; i < v.entries.size(); i++) {
            MapMarker.SERIALIZER.writeNullable(writer, v.entries.get(i));
        }}

    protected TileMap readTileMap(SerialDecoder reader, int typeVersion) throws TaskException {
        TileMap v = new TileMap();
        {
            int read = reader.readInt();
            // The tile array is sized from the stored length, not a fixed size; a map from
            // TileMap.create() stores 162 tiles, which is 9 rows of 18 for getTile's y * 18 + x
            // indexing.
            v.tiles = new ItemId[read];
            for (int i = 0; i < read; i++) {
                v.tiles[i] = (ItemId)ItemId.SERIALIZER.readNullable(reader);
            }
        }
        {
            int read = reader.readInt();
            v.entries = new ArrayList(read);
            for (int i = 0; i < read; i++) {
                // Null entries are kept, so getEntry can return null for a map that was saved with
                // null markers.
                v.entries.add(MapMarker.SERIALIZER.readNullable(reader));
            }
        }
        return v;}

}
