package com.elrefen.app.game.rules;

import com.elvovex.lib.base.io.SerialException;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.base.io.Serializer;

final class SizeSerializer extends Serializer {

    @Override
    protected void writeBody(Output stream, Object object) {
        write(stream, ((Size)object));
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
     * The ordinal is written as a byte, so reordering constants changes the meaning of stored
     * sizes.
     */
    protected void write(Output stream, Size object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * Only 0..9 are valid, and any other value throws ArrayIndexOutOfBoundsException.
     */
    protected Size read(Input stream, int tag) throws SerialException {
        // NO version handling here!

        // get the size from fixed list
        return Size.getAll()[stream.readByte()];
    }

}
