package com.elrefen.app.game.rules;

import com.elvovex.lib.base.io.SerialException;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.base.io.Serializer;

final class PercentageSerializer extends Serializer {

    @Override
    protected void writeBody(Output stream, Object object) {
        write(stream, ((Percentage)object));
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
     * The value is written as a short, so every value must fit in a signed 16-bit range.
     */
    protected void write(Output stream, Percentage object) {
        // header: count of 1
        stream.writeCount(1);

        // write short
        stream.writeShort((short)object.getValue());
    }

    /**
     * The lookup goes through fromValue, so an unknown number reads back as VAL_000 without an
     * error.
     */
    protected Percentage read(Input stream, int tag) throws SerialException {
        // NO version handling here!

        // look up the percentage by its value
        return Percentage.fromValue(stream.readShort());
    }

}
