package com.elrefen.app.game.rules;

import com.elvovex.lib.base.io.SerialException;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.base.io.Serializer;

final class HighlightTypeSerializer extends Serializer {

    @Override
    protected void writeBody(Output stream, Object object) {
        write(stream, ((HighlightType)object));
    }

    @Override
    protected Object readBody(Input stream, int tag) throws SerialException {
        return read(stream, tag);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    /**
     * The ordinal is the whole body, so the order of the enum is part of the data format.
     */
    protected void write(Output stream, HighlightType object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * A byte outside 0..3 makes the array lookup throw instead of raising SerialException.
     */
    protected HighlightType read(Input stream, int tag) throws SerialException {
        // NO version handling here!

        // get the highlight type from fixed list
        return HighlightType.getAll()[stream.readByte()];
    }

}
