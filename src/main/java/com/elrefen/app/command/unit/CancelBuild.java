package com.elrefen.app.command.unit;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.ArmyOrder;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Action used to stop an army group's construction.
 */
public final class CancelBuild extends Packet {

    /**
     * The object serializer for the Cancel Build actions.
     */
    public static final ObjectSerializer SERIALIZER = new CancelBuildSerializer();

    /**
     * The army group id.
     */
    UnsignedInt groupId;

    /**
     * Package-private constructor. Use the provided static factory method.
     */
    CancelBuild() {
    }

    /**
     * Returns null unless the player owns the unit, directly or through its region, and the unit's
     * construction is active and owned by the player.
     */
    public static CancelBuild create(Province player, GameState state, PathFinder finder, Unit unit) {
        CancelBuild action = null;

        // a group belongs to a player either through its ownership or through the owner of its region
        if (unit != null && (!unit.hasOwnership() || player.equals(unit.getOwnership().getOwner())) && (unit.hasOwnership() || player.equals(unit.getTile().getOwner()))
                // if the unit is not building, this has no effect
                && unit.hasConstruction() && unit.getConstruction().isActive() 
                // if this player doesn't own the building, cancelling has no effect
                && unit.getConstruction().isOwnedBy(player)
        ) {
            // return pending action
            action = new CancelBuild();
            action.groupId = unit.getTarget();
        }

        return action;
    }

    @Override
    protected int getTypeId() {
        return 405;
    }

    public Unit getGroup(GameState state) {
        return state.getGroupById(this.groupId);
    }

    /**
     * The construction is cancelled first, with the unit's owner. The refund then lowers
     * readiness, clamped at 0: morale 10 with refund 15 gives 0.
     */
    public static void cancel(GameState state, Unit unit) {
        // cancel construction
        unit.getConstruction().cancel(unit.hasOwnership() ? unit.getOwnership().getOwner() : unit.getTile().getOwner());

        // reduce by the construction's refund
        if (unit.hasOrders() && unit.getConstruction().getRefund() > 0) {
            int morale = unit.getOrders().getMorale() - unit.getConstruction().getRefund();
            morale = morale >= 0 ? morale : 0;
            unit.getOrders().setReadiness(morale);
            // Triggering here breaks off the current order before it is cleared.
            unit.getOrders().setTriggered(true);  // break/abort order
        }

        // clear the order
        if (unit.hasOrders()) {
            unit.getOrders().setOrder((ArmyOrder) null);
            unit.getOrders().setDestination((HexPosition) null);
        }

        // if upgrade, reset the upgrade level to 1
        if (unit.hasUpgrade()) {
            // An upgrade always drops to level 1, whatever its level was before.
            unit.getUpgrade().setLevel(1);
        }

        // mark the construction as dirty
        unit.getConstruction().setDirty(true);
    }

    @Override
    protected void onPrepare(GameState state) {
        cancel(state, this.getGroup(state));
    }

    @Override
    protected void onFinish(GameState state) {
    }

}
