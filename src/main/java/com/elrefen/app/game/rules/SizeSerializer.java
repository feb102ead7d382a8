/*
 * Writes a Size as a count header of 1 and its ordinal byte, and reads it back by indexing
 * Size.getAll(), so BASE is 0 and SIZE_9 is 9.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;

final class SizeSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        write(stream, ((Size)object));
    }

    @Override
    protected Object readBody(SerialDecoder stream, int tag) throws TaskException {
        return read(stream, tag);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void write(Writer stream, Size object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * The tag is not used; decoding depends only on the byte and on the declared order of the Size
     * constants.
     */
    protected Size read(SerialDecoder stream, int tag) throws TaskException {
        // NO version handling here!

        // get the size from fixed list
        return Size.getAll()[stream.readByte()];
    }

}
