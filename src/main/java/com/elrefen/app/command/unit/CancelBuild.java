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
 * Action that equips an army group with offense (the offense dialog's Equip): its nation pays
 * the offense costs and the group attacks with its offense points.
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
     * Returns null unless the player owns the unit, directly or through its region, the unit can
     * take up offense and the player can pay for it.
     */
    public static CancelBuild create(Province player, GameState state, PathFinder finder, Unit unit) {
        CancelBuild action = null;

        // a group belongs to a player either through its ownership or through the owner of its region
        if (unit != null && (!unit.hasOwnership() || player.equals(unit.getOwnership().getOwner())) && (unit.hasOwnership() || player.equals(unit.getTile().getOwner()))
                // the unit must be able to take up offense
                && unit.hasConstruction() && unit.getConstruction().isActive() 
                // and the player must be able to pay for it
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
     * The unit's owner pays for offense first. The offense cap then lowers readiness, clamped at
     * 0: morale 10 with a cap of 15 gives 0.
     */
    public static void cancel(GameState state, Unit unit) {
        // pay for offense
        unit.getConstruction().cancel(unit.getOwnership().getOwner());

        // reduce by the offense cap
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

        // take up offense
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
