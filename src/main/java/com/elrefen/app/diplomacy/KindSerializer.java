/*
 * Stores a Card as a version number followed by its ordinal, and turns a read ordinal back into
 * the card at that index of Card.getAll().
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class KindSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer out, Object value) {
        writeBody(out, (Card) value);
    }

    protected Object readValue(SerialDecoder in, int version) throws TaskException {
        return readBody(in, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeBody(Writer out, Card target) {
        int version = 1;
        out.writeCount(version);

        out.writeLength(target.ordinal());
    }

    protected Card readBody(SerialDecoder in, int version) throws TaskException {
        int ordinal = in.readInt();
        // An ordinal outside Card.getAll() yields null rather than an exception; with five cards,
        // a stored 7 or -1 reads back as null.
        if (ordinal >= 0 && ordinal < Card.getAll().length) {
            return Card.getAll()[ordinal];
        }
        else {
            return null;
        }
    }
}
