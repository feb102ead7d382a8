package com.elrefen.app.command.unit;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Action that garrisons an army group in a fortification.
 */
public final class Garrison extends Packet {

    /**
     * The object serializer for the Garrison actions.
     */
    public static final ObjectSerializer SERIALIZER = new GarrisonSerializer();

    /**
     * The army group id.
     */
    UnsignedInt groupId;

    /**
     * The target fortification id.
     */
    UnsignedInt fortificationId;

    /**
     * Package-private constructor. Use the provided static factory method.
     */
    Garrison() {
    }

    /**
     * Returns null unless the player owns the unit, the fortification accepts it, and the unit's
     * upgrade can build the fortification.
     */
    public static Garrison create(Province player, GameState state, PathFinder finder, Unit unit, Building fortification) {
        Garrison garrison = null;

        if (unit != null && player.equals(unit.getOwnership().getOwner()) 
                && fortification != null && fortification.canAssign(player, unit)
                // the upgrade must be able to build the fortification
                && unit.hasUpgrade() && unit.getUpgrade().canBuild(state, fortification)) {
            // return action
            garrison = new Garrison();
            garrison.groupId = unit.getTarget();
            // The fortification is stored by id and looked up again through getBuildingById when
            // the action runs.
            garrison.fortificationId = fortification.getId();
        }

        return garrison;
    }

    @Override
    protected int getTypeId() {
        return 412;
    }

    public Unit getGroup(GameState state) {
        return state.getGroupById(this.groupId);
    }

    public Building getFortification(GameState state) {
        return state.getBuildingById(this.fortificationId);
    }

    /**
     * Assignment uses the unit's current owner, then the upgrade builds; the preconditions come
     * from create, not from this method.
     */
    public static void fortify(GameState state, Unit unit, Building fortification) {
        fortification.assign(unit.getOwnership().getOwner(), unit);
        unit.getUpgrade().build(state, fortification);
    }

    @Override
    protected void onPrepare(GameState state) {
        // garrison this upgrade
        fortify(state, this.getGroup(state), this.getFortification(state));
    }

    @Override
    protected void onFinish(GameState state) {
    }

}
