package com.elrefen.app.command.unit;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Action that enables a player to send an army group into an assignment on the battle map. It stores
 * the group and assignment ids.
 */
public final class Attack extends Packet {

    /**
     * The object serializer for Attack actions.
     */
    public static final ObjectSerializer SERIALIZER = new AttackSerializer();

    /**
     * The action's group id.
     */
    UnsignedInt groupId;

    /**
     * The action's assignment id.
     */
    UnsignedInt assignmentId;

    /**
     * The action's new target id.
     */
    UnsignedInt targetId;

    /**
     * Some optional general note.
     */
    String note;

    /**
     * Package-private constructor. Use the provided static factory method.
     */
    Attack() {
    }

    /**
     * Returns null unless every rule holds. A unit with ownership must be owned by the player, and
     * one without must stand in a region of the player's nation. When the required force is
     * positive, the region's city must exist with an upgrade level at least that high.
     */
    public static Attack create(Province player, GameState state, PathFinder finder, Unit unit, ComputerPosition position, UnsignedInt targetId, String note) {
        Attack action = null;

        if (unit != null && position.isActive() && position.getEngagement().isAllowed(player) 
                && (!unit.hasOwnership() || (unit.getOwnership().hasOwner() && unit.getOwnership().getOwner().equals(player)))
                && (unit.hasOwnership() || (player.equals(unit.getTile().getNation(state))))
                && position.getEngagement().canReach(state, unit)
                && (position.getEngagement().getRequiredForce() <= 0 || (unit.getTile().getCity(state) != null && unit.getTile().getCity(state).getUpgrade().getLevelNumber() >= position.getEngagement().getRequiredForce()))) {  // attack force 
            // order has valid target and has enough force to attack
            action = new Attack();
            action.groupId = unit.getTarget();
            action.assignmentId = position.getTarget();
            // The caller supplies the target id; it is released and reused when the attack
            // resolves.
            action.targetId = targetId;  // always use new target id
            action.note = note;
        }

        return action;
    }

    @Override
    protected int getTypeId() {
        return 402;
    }

    public Unit getGroup(GameState state) {
        return state.getGroupById(this.groupId);
    }

    public ComputerPosition getAssignment(GameState state) {
        return state.readRegion(this.assignmentId);
    }

    public UnsignedInt getTarget() {
        return targetId;
    }

    public String getNote() {
        return note;
    }

    /**
     * The nation is taken from the owner if there is one, else from the region's nation; that
     * nation is used for reset, morale and handover.
     */
    public static void resolve(GameState state, Unit unit, ComputerPosition position, UnsignedInt targetId, String note) {
        // determine army's nation.
        Province layer;
        if (unit.hasOwnership()) {
            layer = unit.getOwnership().getOwner();
        } else {
            layer = unit.getTile().getNation(state);
        }

        // remove id from map (to allow us to add it below)
        state.releasePieceId(targetId);

        // reset assignment's previous response
        position.getEngagement().reset(layer);

        // adjust defense level of (parent) city
        Unit parent = unit.getTile().getCity(state);
        // The region's city is dereferenced only when a reduction applies. For example, level 5
        // with reduction 2 is adjusted to 3.
        if (parent != null && position.getEngagement().getDefenseReduction() > 0) {
            int level = parent.getUpgrade().getLevelNumber() - position.getEngagement().getDefenseReduction();  // reduce defense
            parent.getUpgrade().adjustLevel(state, level);   // adjust defense level locally
        }

        // add attacking army group to battle map
        Unit child = state.addChildPiece(targetId, position, unit);

        if (child.hasOrders()) {
            child.getOrders().setDirection(HexDirection.DEG_180);

            // calculate morale
            int morale = layer.getBonus().getMorale();
            Unit master = unit.getTile().getCity(state);
            morale += master != null ? master.getUpgrade().getBonus().getMorale() : 0;  // add the city's morale boost

            // compute the bonus morale
            int newMorale = child.getOrders().getMoraleBoost();
            // Integer percent scaling: a boost of 40 with morale 25 gives 40 + 1000/100 = 50; a
            // negative morale lowers it.
            newMorale += newMorale * morale / 100;  // scale against morale level

            // set new morale
            child.getOrders().setMorale(newMorale);

            // check if fortified
            if (child.getPlacement().getFortification().getStrength() > 0) {
                // Fortification strength is subtracted from morale and clamped at 0; readiness 0
                // marks the order as triggered.
                newMorale = child.getOrders().getMorale() - child.getPlacement().getFortification().getStrength();
                newMorale = newMorale >= 0 ? newMorale : 0;  // never fall below 0
                child.getOrders().setReadiness(newMorale);

                if (newMorale == 0) {
                    child.getOrders().setTriggered(true);
                }
            }
        }

        // hand the group to the nation
        if (child.hasOwnership()) {
            // Ownership is set after the piece is placed, because the child only exists from
            // addChildPiece on.
            child.getOwnership().setOwner(layer);
        }

        if (note != null && child.hasUpgrade()) {
            child.getUpgrade().setNote(note);
        }

    }

    @Override
    protected void onPrepare(GameState state) {
        resolve(state, this.getGroup(state), this.getAssignment(state), this.getTarget(), this.getNote());
    }

    @Override
    protected void onFinish(GameState state) {
    }

}
