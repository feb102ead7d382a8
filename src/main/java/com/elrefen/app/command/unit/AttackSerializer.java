/*
 * Converts Attack actions to and from a stream. writeBody casts and delegates to write, which
 * emits the group, assignment and target ids through the UnsignedInt serializer, followed by the
 * note. readBody delegates to read, which fills a fresh Attack in that same order. The serializer
 * reaches Attack's package-private constructor and fields, so both classes must share a package.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AttackSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Any object that is not an Attack fails here with ClassCastException.
        final Attack action = (Attack) object;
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

    protected void write(Writer writer, Attack action) {
        // write members
        writer.writeCount(1);
        UnsignedInt.serializer.writeObject(writer, action.groupId);
        UnsignedInt.serializer.writeObject(writer, action.assignmentId);
        UnsignedInt.serializer.writeObject(writer, action.targetId);
        writer.writeString(action.note);
    }

    protected Attack read(SerialDecoder reader, int version) throws TaskException {
        // read members into action
        final Attack action = new Attack();
        // The three ids come back in the order write stored them, and the note comes last;
        // swapping two reads would silently mix up group and target.
        action.groupId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);
        action.assignmentId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);
        action.targetId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);
        action.note = reader.readString();

        // return pending action
        return action;
    }
}
