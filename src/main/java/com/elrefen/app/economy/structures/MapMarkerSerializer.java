/*
 * Serializes a MapMarker as its nullable ObjectId target, written through ObjectId.SERIALIZER,
 * followed by the x and y positions.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class MapMarkerSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeMapMarker(writer, (MapMarker) value);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int typeVersion) throws TaskException {
		return readMapMarker(reader, typeVersion);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

    protected void writeMapMarker(Writer writer, MapMarker v) {
        writer.writeCount(1);
        ObjectId.SERIALIZER.writeNullable(writer, v.target);
        // The write order must match readMapMarker's read order of target, posX, posY; if two
        // writes were swapped, the coordinates would come back swapped on load.
        writer.writeLength(v.posX);
        writer.writeLength(v.posY);}

    protected MapMarker readMapMarker(SerialDecoder reader, int typeVersion) throws TaskException {
        MapMarker v = new MapMarker();
        // A null target written by the writer comes back as null here.
        v.target = (ObjectId)ObjectId.SERIALIZER.readNullable(reader);
        v.posX = reader.readInt();
        v.posY = reader.readInt();
        return v;}

}
