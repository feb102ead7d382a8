package com.elrefen.app.command.unit;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Action used to recall troops that are stationed in a city.
 */
public final class RecallTroops extends Packet {

    /**
     * The object serializer for Recall Troops actions.
     */
    public static final ObjectSerializer SERIALIZER = new RecallTroopsSerializer();

    /**
     * The army group id.
     */
    UnsignedInt cityId;

    /**
     * Package-private constructor. Use the provided static factory method.
     */
    RecallTroops() {
    }

    /**
     * Returns null when the check fails. The unit must have an upgrade and a non-null owner equal
     * to the player, and must not be in transit with steps remaining.
     */
    public static RecallTroops create(Province player, GameState state, PathFinder finder, Unit unit) {
        RecallTroops action = null;

        if (unit != null && player.equals(unit.getOwnership().getOwner()) &&
                // make sure it's not already recalled
                unit.hasUpgrade() && unit.getOwnership().getOwner() != null && !(unit.hasTransit() && unit.getTransit().getRemaining() > 0)
        ) {
            // return pending action
            action = new RecallTroops();
            // The stored id is the unit's target id, which getGroup later resolves back through
            // getGroupById.
            action.cityId = unit.getTarget();
        }

        return action;
    }

    @Override
    protected int getTypeId() {
        return 416;
    }

    public Unit getGroup(GameState state) {
        return state.getGroupById(this.cityId);
    }

    /**
     * Order matters: the owner is read before it is cleared, so the garrison can still be released
     * from that city.
     */
    public static void recall(GameState state, Unit unit) {
        // now recall the troops to their city
        Province city = unit.getOwnership().getOwner();

        // remove from garrison
        if (unit.hasUpgrade() && city != null) {
            // Only a unit with an upgrade and a known owner city releases the garrison.
            city.releaseGarrison();
        }

        // un-equip first...
        unit.getOwnership().setOwner(null);

        // give back the tokens
        unit.getUpgrade().setTokens(unit.getUpgrade().getTokens()+state.getBoard().getSettings().getRecallTokens());
    }

    @Override
    protected void onPrepare(GameState state) {
        recall(state, this.getGroup(state));
    }

    @Override
    protected void onFinish(GameState state) {
    }

}
