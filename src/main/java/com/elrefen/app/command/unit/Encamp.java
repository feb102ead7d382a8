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
 * Encamp {@link ArmyOrder#ENCAMP} orders.
 */
public final class Encamp extends Packet {

    /**
     * The object serializer for the Encamp actions.
     */
    public static final ObjectSerializer SERIALIZER = new EncampSerializer();

    /**
     * The army group id.
     */
    UnsignedInt groupId;

    /**
     * Package-private constructor. Use the provided static factory method.
     */
    Encamp() {
    }

    /**
     * Returns null if the unit is already encamped or settled, or has no orders. The owner is
     * dereferenced without a null check when ownership exists.
     */
    public static Encamp create(Province player, GameState state, PathFinder finder, Unit unit) {
        Encamp encamp = null;

        if (unit != null && (!unit.hasOwnership() || unit.getOwnership().getOwner().equals(player)) && unit.hasOrders()
                // must not already be encamped
                && unit.getOrders().getOrder() != ArmyOrder.ENCAMP
                && !(unit.getOrders().isSettled())) {
            // return action
            encamp = new Encamp();
            encamp.groupId = unit.getTarget();
        }

        return encamp;
    }

    @Override
    protected int getTypeId() {
        return 400;
    }

    public Unit getGroup(GameState state) {
        return state.getGroupById(this.groupId);
    }

    /**
     * Resets readiness and triggers the order before setting ENCAMP, so no old runtime is kept;
     * the old destination is cleared as well.
     */
    public static void applyEncamp(GameState state, Unit unit) {
        // reset order runtime
        unit.getOrders().setReadiness(0);
        unit.getOrders().setTriggered(true);
        // set the encamp order
        unit.getOrders().setOrder(ArmyOrder.ENCAMP);
        // clear out any old destination
        unit.getOrders().setDestination((HexPosition) null);
    }

    @Override
    protected void onPrepare(GameState state) {
        applyEncamp(state, this.getGroup(state));
    }

    @Override
    protected void onFinish(GameState state) {
    }

}
