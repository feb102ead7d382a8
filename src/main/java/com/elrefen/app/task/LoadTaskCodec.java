/*
 * Stores a load task's map of unit keys to landing positions. The format is a count of 1, then a
 * flag for whether the map exists, then its size as a short, then each key and position as
 * nullable values in map order. When the flag is false, read leaves the field at its default of
 * null.
 */
package com.elrefen.app.task;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LoadTaskCodec extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        write(writer, (LoadTask)object);
    }

    @Override
    protected Object readBody(SerialDecoder input, int revision) throws TaskException {
        return read(input, revision);
    }

    @Override
    protected int typeTag() {
        return 1;
    }
    
    protected void write(Writer output, LoadTask task) {
        output.writeCount(1);
        if (task.loadedUnits != null) {
            output.writeBoolean(true);
            output.writeShort((short)task.loadedUnits.size());
            for (int i = 0; i < task.loadedUnits.size(); i++) {
                UnsignedInt t = (UnsignedInt)task.loadedUnits.keyAt(i);
                UnsignedInt.serializer.writeNullable(output, t);
                HexPosition p = (HexPosition)task.loadedUnits.get(t);
                HexPosition.serializer.writeNullable(output, p);
            }        
        } else {
            output.writeBoolean(false);
        }
    }
    
    protected LoadTask read(SerialDecoder input, int revision) throws TaskException {
        LoadTask t = new LoadTask();
        boolean hasMap = input.readBoolean();
        if (hasMap) {
            // The size from write is read back as a short and widened, and it bounds the loop of
            // key and position reads.
            int count = (int)input.readShort();
            t.loadedUnits = new OrderedMap(count);
            for (int i = 0; i < count; i++) {
                UnsignedInt ut = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
                Object hp = HexPosition.serializer.readNullable(input);
                t.loadedUnits.put(ut, hp);
            }
        }
        return t;
    }
}
