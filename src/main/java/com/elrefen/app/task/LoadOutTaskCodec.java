/*
 * Stores a load-out task's landing map. After a count of 1 comes a flag that says whether the map
 * exists; if it does, its size follows as a short, then each key and position in map order, both
 * written as nullable values. Read follows the same order, rebuilds the map with the same key
 * order, and sets it to null when the flag is false.
 */
package com.elrefen.app.task;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class LoadOutTaskCodec extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        write(writer, (LoadOutTask)object);
    }

    @Override
    protected Object readBody(SerialDecoder input, int revision) throws TaskException {
        return read(input, revision);
    }

    @Override
    protected int typeTag() {
        return 1;
    }
    
    protected void write(Writer output, LoadOutTask task) {
        output.writeCount(1);
        if (task.loadedUnits != null) {
            output.writeBoolean(true);
            // The size is written as a short, so this format holds at most 32767 entries.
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
    
    protected LoadOutTask read(SerialDecoder input, int revision) throws TaskException {
        LoadOutTask t = new LoadOutTask();
        boolean hasMap = input.readBoolean();
        if (hasMap) {
            // The count read here also sizes the new map, and the loop below reads exactly that
            // many key and position pairs.
            int count = (int)input.readShort();
            t.loadedUnits = new OrderedMap(count);
            for (int i = 0; i < count; i++) {
                UnsignedInt ut = (UnsignedInt)UnsignedInt.serializer.readNullable(input);
                Object hp = HexPosition.serializer.readNullable(input);
                t.loadedUnits.put(ut, hp);
            }
        } else {
            t.loadedUnits = null;
        }
        return t;
    }    
}
