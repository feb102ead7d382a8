/*
 * Converts Assault actions to and from a stream. writeBody casts the object and passes it to
 * write, which emits the origin column and row, the assignment and target ids through the
 * UnsignedInt serializer, and then the note. readBody passes to read, which builds an empty
 * Assault and fills the same fields in the same order. The fields are package-private, so this
 * class has to stay in Assault's package.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AssaultSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        // The cast only holds if nothing but Assault instances are passed to this serializer; any
        // other object throws ClassCastException here.
        final Assault action = (Assault) object;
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

    protected void write(Writer writer, Assault action) {
        // write members
        writer.writeCount(1);
        writer.writeLength(action.originColumn);
        writer.writeLength(action.originRow);
        UnsignedInt.serializer.writeObject(writer, action.assignmentId);
        UnsignedInt.serializer.writeObject(writer, action.targetId);
        writer.writeString(action.note);
    }

    protected Assault read(SerialDecoder reader, int version) throws TaskException {
        // read members into action
        final Assault action = new Assault();
        // The fields are read in exactly the order write emitted them, so reordering either method
        // shifts every later field.
        action.originColumn = reader.readInt();
        action.originRow = reader.readInt();
        action.assignmentId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);
        action.targetId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);
        action.note = reader.readString();

        // return pending action
        return action;
    }
}
