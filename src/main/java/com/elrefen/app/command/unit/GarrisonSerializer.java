/*
 * Converts Garrison actions to and from a stream. write emits the group id and then the
 * fortification id, both through the UnsignedInt serializer. read creates an empty Garrison and
 * restores the two ids in that order. Both methods use the action's package-private constructor
 * and fields.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class GarrisonSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Only Garrison instances may be passed in; anything else throws ClassCastException.
        final Garrison action = (Garrison) object;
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

    protected void write(Writer writer, Garrison action) {
        // write members
        writer.writeCount(1);
        // Both ids share one encoding, so nothing in the stream tells them apart except their
        // position: the group id must come first.
        UnsignedInt.serializer.writeObject(writer, action.groupId);
        UnsignedInt.serializer.writeObject(writer, action.fortificationId);
    }

    protected Garrison read(SerialDecoder reader, int version) throws TaskException {
        // read members into action
        final Garrison action = new Garrison();
        // This read must match write's order, group first and fortification second, or the two ids
        // would be swapped.
        action.groupId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);
        action.fortificationId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);

        // return pending action
        return action;
    }
}
