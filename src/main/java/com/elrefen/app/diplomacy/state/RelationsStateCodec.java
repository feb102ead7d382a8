/*
 * Serializes RelationsState field by field for the ObjectSerializer framework under type tag 1.
 * writeState emits a leading count of 1, then the level, the map as its size followed by key and
 * schedule pairs, the plan list as its size followed by each plan, and finally the random clock.
 * readState consumes the level, map, plans and clock in that same order into a fresh instance. A
 * field added or reordered on one side and not the other makes saved data read wrongly.
 */
package com.elrefen.app.diplomacy.state;

import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.a.a.d.a.a.state.Schedule;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

final class RelationsStateCodec extends ObjectSerializer {
    RelationsStateCodec() {
    }

    @Override
    protected void writeBody(Writer os, Object obj) {
        writeState(os, (RelationsState) obj);
    }

    @Override
    protected Object readBody(SerialDecoder is, int subversion) throws TaskException {
        return readState(is, subversion);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeState(Writer os, RelationsState obj) {
        os.writeCount(1);
        os.writeLength(obj.level);
        os.writeLength(obj.map.size());
        for (int i = 0; i < obj.map.size(); i++) {
            // Entries are written in the map's index order via keyAt, each key and value through
            // its type's nullable writer.
            UnsignedInt mapKey = (UnsignedInt) obj.map.keyAt(i);
            UnsignedInt.serializer.writeNullable(os, mapKey);
            Schedule.serializer.writeNullable(os, obj.map.get(mapKey));
        }
        os.writeLength(obj.contacts.size());
        for (int i2 = 0; i2 < obj.contacts.size(); i2++) {
            Plan.serializer.writeNullable(os, obj.contacts.get(i2));
        }
        SeededRandom.serializer.writeNullable(os, obj.clock);
    }

    protected RelationsState readState(SerialDecoder is, int subversion) throws TaskException {
        RelationsState result = new RelationsState();
        result.level = is.readInt();
        int count = is.readInt();
        // Rebuilt with put, using the same starting capacity as create.
        result.map = new IndexedMap(8);
        for (int i = 0; i < count; i++) {
            result.map.put((UnsignedInt) UnsignedInt.serializer.readNullable(is), Schedule.serializer.readNullable(is));
        }
        int count2 = is.readInt();
        result.contacts = new ArrayList(16);
        for (int i2 = 0; i2 < count2; i2++) {
            result.contacts.add(Plan.serializer.readNullable(is));
        }
        // The clock comes from the stream rather than being reseeded as in create.
        result.clock = (SeededRandom) SeededRandom.serializer.readNullable(is);
        return result;
    }
}
