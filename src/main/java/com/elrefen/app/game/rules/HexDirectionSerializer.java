/*
 * Writes a HexDirection as a count header of 1 and one ordinal byte, and restores it by indexing
 * HexDirection.getAll(), so DEG_000 through DEG_300 map to bytes 0 to 5. writeBody and readBody
 * cast and forward to write and read.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;

final class HexDirectionSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        write(stream, ((HexDirection)object));
    }

    @Override
    protected Object readBody(SerialDecoder stream, int tag) throws TaskException {
        return read(stream, tag);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void write(Writer stream, HexDirection object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * The tag is unused; reordering the HexDirection constants would change what stored bytes
     * decode to.
     */
    protected HexDirection read(SerialDecoder stream, int tag) throws TaskException {
        // NO version handling here!

        // get the direction from fixed list
        return HexDirection.getAll()[stream.readByte()];
    }

}
