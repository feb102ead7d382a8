/*
 * Serializes a UnitSprite: the base and alt images with their x/y offsets, then the extra image
 * and extraValue. readSprite always reads both offset pairs and reads the extra pair only when
 * typeVersion is 2 or more.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class UnitSpriteSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeSprite(writer, (UnitSprite) value);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int typeVersion) throws TaskException {
		return readSprite(reader, typeVersion);
	}

	@Override
	protected int typeTag() {
		return 0x02;
	}

    protected void writeSprite(Writer writer, UnitSprite v) {
        writer.writeCount(1);
        Pict.CODEC.writeNullable(writer, v.baseImage);
        writer.writeLength(v.baseX);
        writer.writeLength(v.baseY);
        Pict.CODEC.writeNullable(writer, v.altImage);
        writer.writeLength(v.altX);
        writer.writeLength(v.altY);
        writer.writeCount(2);
        // The extra image and value are written last, which is where readSprite looks for them at
        // typeVersion 2 and above.
        Pict.CODEC.writeNullable(writer, v.extraImage);
        writer.writeLength(v.extraValue);
        writer.writeCount(1);}

    protected UnitSprite readSprite(SerialDecoder reader, int typeVersion) throws TaskException {
        UnitSprite v = new UnitSprite();
        v.baseImage = (Pict)Pict.CODEC.readNullable(reader);
        v.baseX = reader.readInt();
        v.baseY = reader.readInt();
        v.altImage = (Pict)Pict.CODEC.readNullable(reader);
        v.altX = reader.readInt();
        v.altY = reader.readInt();
        if (typeVersion >= 2) {
            v.extraImage = (Pict)Pict.CODEC.readNullable(reader);
            v.extraValue = reader.readInt();
        } else {
            // A version 1 stream ends after the alt offsets. The extra image is then null, which
            // UnitSprite's retain, release and dispose skip, and extraValue is 0.
            v.extraImage = null;
            v.extraValue = 0;
        }
        return v;}

}
