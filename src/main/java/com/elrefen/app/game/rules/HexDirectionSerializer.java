package com.elrefen.app.game.rules;

import com.elvovex.lib.base.io.SerialException;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.base.io.Serializer;

final class HexDirectionSerializer extends Serializer {

    @Override
    protected void writeBody(Output stream, Object object) {
        write(stream, ((HexDirection)object));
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
     * The ordinal is stored, so constants must not be reordered.
     */
    protected void write(Output stream, HexDirection object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * A byte outside 0..5 throws ArrayIndexOutOfBoundsException.
     */
    protected HexDirection read(Input stream, int tag) throws SerialException {
        // NO version handling here!

        // get the direction from fixed list
        return HexDirection.getAll()[stream.readByte()];
    }

}
