/*
 * Stores a TerrainSprite as a nullable icon, an optional frame grid and the looping and animated
 * flags, and rebuilds a sprite from the same sequence. Writing puts count markers around the flag
 * group. Reading, given the version, uses default flags for data older than version 2.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

/**
 * Implements the persistence mechanism for the terrain appearance.
 */
final class TerrainSpriteSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object stateless) {
        write(writer, (TerrainSprite) stateless);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return read(reader, version);
    }

    @Override
    protected int typeTag() {
        return 2;
    }

    protected void write(Writer writer, TerrainSprite a) {
        writer.writeCount(1); // version

        Pict.CODEC.writeNullable(writer, a.icon);

        if (a.frames != null) {
            writer.writeBoolean(true);
            // The grid goes out as its row count, a column count taken from row 0, and then every
            // frame row by row. A grid with zero rows writes 0 columns and no frames.
            writer.writeLength(a.frames.length);
            writer.writeLength(a.frames.length > 0 ? a.frames[0].length : 0);
            for (int d = 0; d < a.frames.length; d++) {
                for (int u = 0; u < a.frames[0].length; u++) {
                    Pict.CODEC.writeNullable(writer, a.frames[d][u]);
                }
            }
        } else {
            writer.writeBoolean(false);
        }

        // v2
        writer.writeCount(2);
        
        writer.writeBoolean(a.looping);
        writer.writeBoolean(a.animated);

        // v1
        writer.writeCount(1);
    }

    protected TerrainSprite read(SerialDecoder reader, int version) throws TaskException {
        TerrainSprite a = new TerrainSprite();

        a.icon = (Pict) Pict.CODEC.readNullable(reader);

        if (reader.readBoolean()) {
            int rows = reader.readInt();
            int cols = reader.readInt();
            // Negative dimensions stop the load before allocation, while zero is allowed and gives
            // an empty grid.
            if (rows < 0 || cols < 0) {
                throw new TaskException("TerrainSprite: invalid frame dimensions " + rows + "x" + cols + ".");
            }
            a.frames = new Pict[rows][cols];
            // Frames come back row by row: with 2 rows and 3 columns the six entries fill [0][0],
            // [0][1], [0][2] and then [1][0], [1][1], [1][2], and any entry may be null.
            for (int d = 0; d < a.frames.length; d++) {
                for (int u = 0; u < a.frames[0].length; u++) {
                    a.frames[d][u] = (Pict) Pict.CODEC.readNullable(reader);
                }
            }
        } else {
            a.frames = null;
        }

        // v2
        if (version >= 2) {
        	// Version 2 and later read looping first and then animated, the order in which write
        	// emits them.
        	a.looping = reader.readBoolean();
            a.animated = reader.readBoolean();
        } else {
        	// old style if no data (it's always animated)
            a.looping = true; 
            a.animated = true;
        }

        return a;
    }
}
