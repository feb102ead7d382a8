/*
 * Converts Encamp actions to and from a stream. writeBody casts to Encamp, and write emits only
 * the group id through the UnsignedInt serializer. readBody hands off to read, which rebuilds the
 * action through its package-private constructor and restores that id.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class EncampSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        // This cast fails with ClassCastException for any object that is not an Encamp.
        final Encamp action = (Encamp) object;
        write(writer, action);
    }

    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return read(reader, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    /* Action serialization methods. */

    protected void write(Writer writer, Encamp action) {
        // write members
        writer.writeCount(1);
        UnsignedInt.serializer.writeObject(writer, action.groupId);
    }

    protected Encamp read(SerialDecoder reader, int version) throws TaskException {
        // read members into action
        final Encamp action = new Encamp();
        // The group id read here is the only value write stored, so the action is complete after
        // this line.
        action.groupId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);

        // return pending action
        return action;
    }
}
