/*
 * Stores a Percentage by its numeric value rather than its ordinal: a count header of 1, then the
 * value as a short. On reading, Percentage.fromValue maps that short back to a constant.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;

final class PercentageSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        write(stream, ((Percentage)object));
    }

    @Override
    protected Object readBody(SerialDecoder stream, int tag) throws TaskException {
        return read(stream, tag);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void write(Writer stream, Percentage object) {
        // header: count of 1
        stream.writeCount(1);

        // write short
        stream.writeShort((short)object.getValue());
    }

    /**
     * A stored 75 returns VAL_075, while a value with no matching constant, such as 60, returns
     * VAL_000.
     */
    protected Percentage read(SerialDecoder stream, int tag) throws TaskException {
        // NO version handling here!

        // look up the percentage by its value
        return Percentage.fromValue(stream.readShort());
    }

}
