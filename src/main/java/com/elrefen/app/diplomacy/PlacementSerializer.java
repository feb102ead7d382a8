/*
 * Saves a Placement by writing its plain numbers as they are and each object it points to as that
 * object's key. It rebuilds the placement by turning each key back into an object through the
 * GameState passed in. Fields are written and read in one fixed order, so the two methods must
 * change together. A null reference is written as a null key and comes back as null.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PlacementSerializer extends KeyValueCodec {

    @Override
    protected Object readContent(SerialDecoder in, Object game, int version) throws TaskException {
        return readEntryBody(in, (GameState) game, version);
    }

    @Override
    protected void writeContent(Writer out, Object game, Object target) {
        writeEntryBody(out, (GameState) game, (Placement) target);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeEntryBody(Writer out, GameState game, Placement target) {
        int version = 1;
        out.writeCount(version);

        // Each reference is null-checked before its key is taken, so a missing settlement,
        // invention, unit, path or nation is written as a null key instead of calling a method on
        // null.
        UnsignedInt.serializer.writeNullable(out, target.source != null ? target.source.getId() : null);
        out.writeLength(target.sourceId);
        UnsignedInt.serializer.writeNullable(out, target.target != null ? target.target.getId() : null);
        out.writeLength(target.targetId);
        UnsignedInt.serializer.writeNullable(out, target.kind != null ? target.kind.getKey() : null);
        out.writeLength(target.strength);
        out.writeLength(target.turns);
        UnsignedInt.serializer.writeNullable(out, target.unit != null ? target.unit.getTarget() : null);
        UnsignedInt.serializer.writeNullable(out, target.path != null ? target.path.getTarget() : null);
        // The owner key and the status position are stored as values, not resolved to objects.
        UnsignedInt.serializer.writeNullable(out, target.owner);
        HexPosition.serializer.writeNullable(out, target.status);
        UnsignedInt.serializer.writeNullable(out, target.first != null ? target.first.getKey() : null);
        UnsignedInt.serializer.writeNullable(out, target.second != null ? target.second.getKey() : null);
    }

    protected Placement readEntryBody(SerialDecoder in, GameState game, int version) throws TaskException {
        // The read order follows writeEntryBody field by field; reading any two fields in swapped
        // order would shift every value after them.
        Placement result = new Placement();
        UnsignedInt tempsource = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        // Settlement keys are resolved with game.readUnit and the invention key with
        // game.readCity, so the game state passed in must already hold those objects.
        result.source = tempsource != null ? game.readUnit(tempsource) : null;
        result.sourceId = in.readInt();
        UnsignedInt temptarget = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        result.target = temptarget != null ? game.readUnit(temptarget) : null;
        result.targetId = in.readInt();
        UnsignedInt tempkind = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        result.kind = tempkind != null ? game.readCity(tempkind) : null;
        result.strength = in.readInt();
        result.turns = in.readInt();
        UnsignedInt tempunit = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        // The unit comes back through game.getPieceById and the path through game.readRegion.
        result.unit = tempunit != null ? game.getPieceById(tempunit) : null;
        UnsignedInt temppath = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        result.path = temppath != null ? game.readRegion(temppath) : null;
        result.owner = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        result.status = (HexPosition) HexPosition.serializer.readNullable(in);
        UnsignedInt tempfirst = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        // Both nations are resolved with game.lookup on their keys.
        result.first = tempfirst != null ? game.lookup(tempfirst) : null;
        UnsignedInt tempsecond = (UnsignedInt) UnsignedInt.serializer.readNullable(in);
        result.second = tempsecond != null ? game.lookup(tempsecond) : null;
        return result;
    }
}
