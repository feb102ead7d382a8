/*
 * Stores a HighlightType as a count header of 1 plus its ordinal byte, and decodes it by indexing
 * HighlightType.getAll(). For example, ATTACK_TILE is written as 2, and byte 2 reads back as
 * ATTACK_TILE. writeBody and readBody cast and delegate.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;

final class HighlightTypeSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        write(stream, ((HighlightType)object));
    }

    @Override
    protected Object readBody(SerialDecoder stream, int tag) throws TaskException {
        return read(stream, tag);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void write(Writer stream, HighlightType object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * The tag parameter plays no part in decoding, so each stored byte is read the same way
     * regardless of tag.
     */
    protected HighlightType read(SerialDecoder stream, int tag) throws TaskException {
        // NO version handling here!

        // get the highlight type from fixed list
        return HighlightType.getAll()[stream.readByte()];
    }

}
