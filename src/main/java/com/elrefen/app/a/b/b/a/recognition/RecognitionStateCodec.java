/*
 * Writes a RecognitionState to a stream and rebuilds it from one. Nations are stored by key and
 * resolved against the GameState given as the entry key when read. After the count, the order is:
 * nullable target key, target turn, nullable kind, kind turn, acted flag, then each unit list as a
 * length followed by nullable keys. readState reads the fields in that same order. The
 * KeyValueCodec hooks cast the key to GameState and the value to RecognitionState.
 */
package com.elrefen.app.a.b.b.a.recognition;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.ObjectList;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class RecognitionStateCodec extends KeyValueCodec {

    protected void writeState(Writer out, GameState game, RecognitionState data) {
        out.writeCount(1);
        
        //main
        UnsignedInt presentKey = null;
        // A null target is written as a null key, and readState turns a null key back into a null
        // target without a lookup.
        if (data.target != null) presentKey = data.target.getKey();
        UnsignedInt.serializer.writeNullable(out, presentKey);
        out.writeLong(data.targetTurn);
        
        //kind
        Policy.CODEC.writeNullable(out, data.kind);
        out.writeLong(data.kindTurn);
        out.writeBoolean(data.acted);
        
        //tracking
        out.writeLength(data.recognizedUnits.size());
        for (int i = 0; i < data.recognizedUnits.size(); i++) {
            UnsignedInt recognizedKey = ((Province)data.recognizedUnits.get(i)).getKey();
            UnsignedInt.serializer.writeNullable(out, recognizedKey);
        }
        out.writeLength(data.otherUnits.size());
        for (int i = 0; i < data.otherUnits.size(); i++) {
            UnsignedInt otherKey = ((Province)data.otherUnits.get(i)).getKey();
            UnsignedInt.serializer.writeNullable(out, otherKey);
        }
    }
    
    protected RecognitionState readState(SerialDecoder in, GameState game, int countId) throws TaskException {
        // Uses the package constructor rather than create, because both lists are built below from
        // their stored counts.
        RecognitionState data = new RecognitionState();
        
        //main
        UnsignedInt mainId = (UnsignedInt)UnsignedInt.serializer.readNullable(in);
        data.target = (mainId != null ? game.getNationById(mainId) : null);
        data.targetTurn = in.readLong();
        
        //kind
        data.kind = (Policy)Policy.CODEC.readNullable(in);
        data.kindTurn = in.readLong();
        data.acted = in.readBoolean();
        
        //tracking
        int countRecognized = in.readInt();
        // Capacity is the stored count plus 16 spare slots, so 5 stored nations give room for 21.
        data.recognizedUnits = new ObjectList(countRecognized + 16);
        for (int i = 0; i < countRecognized; i++) {
            UnsignedInt recognizedId = (UnsignedInt)UnsignedInt.serializer.readNullable(in);
            // Each key is resolved through the game passed as the entry key, so the same GameState
            // must be supplied on read as on write.
            data.recognizedUnits.add(game.getNationById(recognizedId));
        }
        int countOthers = in.readInt();
        data.otherUnits = new ObjectList(countOthers + 16);
        for (int i = 0; i < countOthers; i++) {
            UnsignedInt otherId = (UnsignedInt)UnsignedInt.serializer.readNullable(in);
            data.otherUnits.add(game.getNationById(otherId));
        }
        
        return data;
    }
    
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeEntryBody(Writer out, Object key, Object value) {
        writeState(out, (GameState)key, (RecognitionState)value);
    }

    @Override
    protected Object readEntryBody(SerialDecoder in, Object key, int countId) throws TaskException {
        return readState(in, (GameState)key, countId);
    }
}
