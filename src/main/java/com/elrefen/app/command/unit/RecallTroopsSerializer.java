/*
 * Converts RecallTroops actions to and from a stream. write emits the single id held in cityId
 * through the UnsignedInt serializer. read rebuilds an empty RecallTroops through its
 * package-private constructor and restores that id.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class RecallTroopsSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Any object that is not a RecallTroops throws ClassCastException at this cast.
        final RecallTroops action = (RecallTroops) object;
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

    protected void write(Writer writer, RecallTroops action) {
        // write members
        writer.writeCount(1);
        UnsignedInt.serializer.writeObject(writer, action.cityId);
    }

    protected RecallTroops read(SerialDecoder reader, int version) throws TaskException {
        // read members into action
        final RecallTroops action = new RecallTroops();
        // The stored id is read back into cityId, the same field write took it from.
        action.cityId = (UnsignedInt) UnsignedInt.serializer.readObject(reader);

        // return pending action
        return action;
    }
}
