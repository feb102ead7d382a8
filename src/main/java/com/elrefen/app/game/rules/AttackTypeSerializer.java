/*
 * Encodes an AttackType as a count header of 1 followed by one byte holding its ordinal, and
 * decodes it by indexing AttackType.getAll() with that byte. writeBody and readBody are the entry
 * points; they cast and delegate to write and read.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;

final class AttackTypeSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer stream, Object object) {
        write(stream, ((AttackType)object));
    }

    @Override
    protected Object readBody(SerialDecoder stream, int tag) throws TaskException {
        return read(stream, tag);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void write(Writer stream, AttackType object) {
        // header: count of 1
        stream.writeCount(1);

        // write byte
        stream.writeByte((byte)object.ordinal());
    }

    /**
     * The tag is not used, so byte 2 always yields DIRECT_EXACT; the constant order in AttackType
     * fixes the stored format.
     */
    protected AttackType read(SerialDecoder stream, int tag) throws TaskException {
        // NO version handling here!

        // get the attack type from fixed list
        return AttackType.getAll()[stream.readByte()];
    }

}
