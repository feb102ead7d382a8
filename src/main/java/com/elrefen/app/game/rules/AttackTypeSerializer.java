package com.elrefen.app.game.rules;

import com.elvovex.lib.base.io.SerialException;
import com.elvovex.lib.base.io.stream.Input;
import com.elvovex.lib.base.io.stream.Output;
import com.elvovex.lib.base.io.Serializer;

final class AttackTypeSerializer extends Serializer {

    @Override
    protected void writeBody(Output stream, Object object) {
        write(stream, ((AttackType)object));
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
     * The ordinal is the only field written, after a count header of 1.
     */
    protected void write(Output stream, AttackType object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * Only 0..2 are valid, and anything else throws ArrayIndexOutOfBoundsException.
     */
    protected AttackType read(Input stream, int tag) throws SerialException {
        // NO version handling here!

        // get the attack type from fixed list
        return AttackType.getAll()[stream.readByte()];
    }

}
