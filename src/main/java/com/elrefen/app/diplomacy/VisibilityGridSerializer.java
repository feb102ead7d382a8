/*
 * Saves a VisibilityGrid as a version number, its owner's key, its width and height, the keys of
 * its linked nations, and then its visible and discovered bit sets. It rebuilds the grid by
 * reading them back in the same order, and GameState.lookup turns each key back into a nation.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.format.quantity.BitSet;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.properties.ObjectList;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class VisibilityGridSerializer extends KeyValueCodec {

    @Override
    protected Object readContent(SerialDecoder in, Object game, int version) throws TaskException {
        return readEntryBody(in, (GameState) game, version);
    }

    @Override
    protected void writeContent(Writer out, Object game, Object target) {
        writeEntryBody(out, (GameState) game, (VisibilityGrid) target);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    protected void writeEntryBody(Writer out, GameState game, VisibilityGrid target) {
        int version = 1;
        out.writeCount(version);

        // The owner is dereferenced without a check, so a grid must have an owner when saved.
        UnsignedInt.serializer.writeNullable(out, target.owner.getKey());
        out.writeLength(target.width);
        out.writeLength(target.height);
        // The count goes first, and links are written in list order, so any nation listed twice is
        // written twice.
        out.writeLength(target.links.size());
        for (int i = 0; i < target.links.size(); i++) {
            UnsignedInt.serializer.writeNullable(out, ((Province) target.links.get(i)).getKey());
        }
        BitSet.SERIALIZER.writeNullable(out, target.visible);
        BitSet.SERIALIZER.writeNullable(out, target.discovered);
    }

    protected VisibilityGrid readEntryBody(SerialDecoder in, GameState game, int version) throws TaskException {
        VisibilityGrid result = new VisibilityGrid();
        result.owner = game.lookup((UnsignedInt) UnsignedInt.serializer.readNullable(in));
        result.width = in.readInt();
        result.height = in.readInt();
        int linksize = in.readInt();
        // Links are read back with add rather than addUnique, so the list returns exactly as
        // written, duplicates included.
        result.links = new ObjectList(128);
        for (int i = 0; i < linksize; i++) {
            result.links.add(game.lookup((UnsignedInt) UnsignedInt.serializer.readNullable(in)));
        }
        // The bit sets come back as saved, and isVisibleAt indexes them as width times row plus
        // column; on a grid 10 wide, column 3 of row 2 is bit 23.
        result.visible = (BitSet) BitSet.SERIALIZER.readNullable(in);
        result.discovered = (BitSet) BitSet.SERIALIZER.readNullable(in);
        return result;
    }
}
