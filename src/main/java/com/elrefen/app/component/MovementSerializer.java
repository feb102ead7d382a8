/*
 * Saves and restores a movement component as its capacity followed by the hosted units, each
 * stored only as its serial ID. The codec framework calls writeEntryBody and readEntryBody with
 * the scenario, which this codec treats as a GameState, and typeTag marks the entry kind. Reading
 * rebuilds the unit list by looking each ID up in that game state.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.ArrayList;

/**
 * The serializer for a movement component.
 */
final class MovementSerializer extends KeyValueCodec {

    @Override
    protected Object readEntryBody(SerialDecoder decoder, Object scenario, int version) throws TaskException {
        return this.readMovement(decoder, (GameState) scenario, version);
    }

    @Override
    protected void writeEntryBody(Writer writer, Object scenario, Object component) {
        this.writeMovement(writer, (GameState) scenario, (Movement) component);
    }

    @Override
    protected int typeTag() {
        // Tag 1 tells this codec's entries apart from ArmamentSerializer's, which use 2.
        return 1;
    }

    // helper methods
    protected void writeMovement(Writer w, GameState s, Movement movement) {
        // --------------------
        // start writing...
        w.writeCount(1); // serial version number

        // properties
        w.writeLength(movement.capacity);

        // write transported units... (just their serial IDs)
        w.writeLength(movement.units.size());
        for (int i = 0; i < movement.units.size(); i++) {
            // Only the unit's target ID is written, so each hosted unit must be findable by that
            // ID in the game state when read back.
            UnsignedInt.serializer.write(w, ((Unit) movement.units.get(i)).getTarget());
        }
    }

    protected Movement readMovement(SerialDecoder r, GameState s, int version) throws TaskException {
        Movement m = new Movement();

        // properties
        m.capacity = r.readInt();

        // read transported units... (just their serial IDs)
        m.units = new ArrayList(m.capacity);
        // Fields are read in the same order writeMovement writes them: capacity, then count, then
        // the IDs.
        int count = r.readInt(); // unit count...
        for (int i = 0; i < count; i++) {
            // Units are added in the order they were written, so index 0, which getTopUnit
            // follows, is the same unit after a round trip.
            m.units.add(s.getPieceById( (UnsignedInt)UnsignedInt.serializer.read(r) ));
        }

        return m;
    }
}
