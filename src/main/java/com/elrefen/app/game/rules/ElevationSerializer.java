/*
 * Writes an Elevation as a count header of 1 and a single ordinal byte, and reads it back by
 * indexing Elevation.getAll() with that byte. UNDER, BASE and UPPER therefore travel as 0, 1 and
 * 2.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;

final class ElevationSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        write(stream, ((Elevation)object));
    }

    @Override
    protected Object readBody(SerialDecoder stream, int tag) throws TaskException {
        return read(stream, tag);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void write(Writer stream, Elevation object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * The tag argument is not consulted; the result depends only on the byte and on the enum's
     * constant order.
     */
    protected Elevation read(SerialDecoder stream, int tag) throws TaskException {
        // NO version handling here!

        // get the elevation from fixed list
        return Elevation.getAll()[stream.readByte()];
    }

}
