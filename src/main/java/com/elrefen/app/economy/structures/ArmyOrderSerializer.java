/*
 * Stores an ArmyOrder as one byte holding its ordinal, written after a version count. Reading
 * indexes ArmyOrder.all() with that byte.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Implements the persistance mechanism for the order of the army.
 */
final class ArmyOrderSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object stateless) {
        write(writer, (ArmyOrder) stateless);
        
    }

    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return read(reader, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void write(Writer writer, ArmyOrder armyOrder) {
        writer.writeCount(1); // version
        // Because the ordinal is stored, reordering or inserting constants in ArmyOrder changes
        // which order an existing byte decodes to.
        writer.writeByte((byte) armyOrder.ordinal());
    }

    protected ArmyOrder read(SerialDecoder reader, int version) throws TaskException {
        int index = reader.readByte();
        ArmyOrder[] all = ArmyOrder.all();
        // With three constants the valid indexes are 0 to 2, so a byte of 3 or a negative byte
        // throws instead of indexing past the array.
        if (index < 0 || index >= all.length) {
            throw new TaskException("ArmyOrder: invalid index " + index + ".");
        }
        return all[index];
    }
}
