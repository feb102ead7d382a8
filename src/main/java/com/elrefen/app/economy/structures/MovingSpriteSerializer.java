/*
 * Serializes MovingSprite's two nullable images, their x/y offsets and extraIndex.
 * readMovingSprite uses typeVersion to read older streams that lack some of these fields.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class MovingSpriteSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeMovingSprite(writer, (MovingSprite) value);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int typeVersion) throws TaskException {
		return readMovingSprite(reader, typeVersion);
	}

	@Override
	protected int typeTag() {
		return 0x03;
	}

    protected void writeMovingSprite(Writer writer, MovingSprite v) {
        writer.writeCount(1);
        // Fields go out in the order readMovingSprite expects at typeVersion 3 or above: base
        // image, base x/y, alt image, alt x/y, extraIndex.
        Pict.CODEC.writeNullable(writer, v.baseImage);
        writer.writeCount(3);
        writer.writeLength(v.baseX);
        writer.writeLength(v.baseY);
        writer.writeCount(1);
        Pict.CODEC.writeNullable(writer, v.altImage);
        writer.writeCount(3);
        writer.writeLength(v.altX);
        writer.writeLength(v.altY);
        writer.writeCount(2);
        writer.writeLength(v.extraIndex);
        writer.writeCount(1);
    }

    protected MovingSprite readMovingSprite(SerialDecoder reader, int typeVersion) throws TaskException {
        MovingSprite v = new MovingSprite();
        v.baseImage = (Pict)Pict.CODEC.readNullable(reader);
        // Offsets exist only from typeVersion 3 on. A version 2 stream holds just the base image,
        // the alt image and extraIndex, so both offset pairs fall back to 0.
        if (typeVersion >= 3) {
            v.baseX = reader.readInt();
            v.baseY = reader.readInt();
        } else {
            v.baseX = 0;
            v.baseY = 0;
        }
        v.altImage = (Pict)Pict.CODEC.readNullable(reader);
        if (typeVersion >= 3) {
            v.altX = reader.readInt();
            v.altY = reader.readInt();
        } else {
            v.altX = 0;
            v.altY = 0;
        }
        if (typeVersion >= 2) {
            v.extraIndex = reader.readInt();
        } else {
            // Streams before version 2 carry no index; -1 is the same value create() uses for
            // none.
            v.extraIndex = -1;
        }
        return v;
    }

}
