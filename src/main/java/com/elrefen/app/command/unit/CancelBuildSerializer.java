/*
 * Converts CancelBuild actions to and from a stream. write emits the one group id through the
 * UnsignedInt serializer, and read rebuilds an empty CancelBuild and sets that id. It relies on
 * package access to the constructor and field.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class CancelBuildSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Passing anything other than a CancelBuild here throws ClassCastException.
        final CancelBuild action = (CancelBuild) object;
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

    protected void write(Writer writer, CancelBuild action) {
        // write members
        writer.writeCount(1);
        UnsignedInt.serializer.writeObject(writer, action.groupId);
    }

    protected CancelBuild read(SerialDecoder reader, int version) throws TaskException {
        // read members into action
        final CancelBuild action = new CancelBuild();
        // The group id is the only payload field, so it is both the first and the last value read.
        action.groupId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);

        // return pending action
        return action;
    }
}
