/*
 * Writes and reads the defender id list of a DefenseGoal for the key-value codec, under type tag
 * 1. The written layout is a version number, then the length, then each id as a nullable
 * UnsignedInt. The entry hooks cast the context to GameState and the entry to DefenseGoal before
 * delegating.
 */
package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.ArrayList;

final class DefenseGoalSerializer extends KeyValueCodec {
    protected void writeDefenders(Writer writer, GameState game, DefenseGoal defense) {
        // 1. write a version identifier:
        int version = 1;
        // Version 1 is written ahead of the list. readDefenders receives a version argument
        // instead and starts reading at the count.
        writer.writeCount(version);
        writer.writeLength(defense.defenders.size());
        for (int i=0; i<defense.defenders.size(); i++) {
            UnsignedInt.serializer.writeNullable(writer, defense.defenders.get(i));
        }
    }

    protected DefenseGoal readDefenders(SerialDecoder reader, GameState game, int version) throws TaskException {
        DefenseGoal defense = new DefenseGoal();

        // This read pairs with writeLength. A count of zero yields an empty list, which
        // ofDefenders would have refused.
        int count = reader.readInt();
        defense.defenders = new ArrayList(count);
        for (int i=0; i<count; i++) {
            defense.defenders.add(UnsignedInt.serializer.readNullable(reader));
        }
        return defense;
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected Object readEntryBody(SerialDecoder reader, Object context , int version) throws TaskException {
        return readDefenders(reader, (GameState)context , version);
    }

    @Override
    protected void writeEntryBody(Writer writer, Object context, Object entry) {
        writeDefenders(writer, (GameState)context , (DefenseGoal)entry);
    }

}
