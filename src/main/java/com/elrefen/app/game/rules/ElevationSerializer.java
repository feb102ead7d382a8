package com.elrefen.app.game.rules;

import com.elvovex.lib.base.io.SerialException;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.base.io.Serializer;

final class ElevationSerializer extends Serializer {

    @Override
    protected void writeBody(Output stream, Object object) {
        write(stream, ((Elevation)object));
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
     * Only the ordinal is stored, so reordering or removing constants changes what old data reads
     * back as.
     */
    protected void write(Output stream, Elevation object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * A byte outside 0..2 throws ArrayIndexOutOfBoundsException rather than SerialException.
     */
    protected Elevation read(Input stream, int tag) throws SerialException {
        // NO version handling here!

        // get the elevation from fixed list
        return Elevation.getAll()[stream.readByte()];
    }

}
