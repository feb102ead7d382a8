package com.elrefen.app.command.unit;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.Tile;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.GeneratorComponent;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

/**
 * Action that enables a player to assault a tile on the battle map. It stores
 * the tile position and the assignment id.
 */
public final class Assault extends Packet {

    /**
     * The object serializer for Assault actions.
     */
    public static final ObjectSerializer SERIALIZER = new AssaultSerializer();

    /**
     * The action's tile position.
     */
    int originColumn;

    /**
     * The action's tile position.
     */
    int originRow;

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
    Assault() {
    }

    /**
     * Returns null unless the tile belongs to the player's layer, matches the position's site and
     * is reachable, and any positive required force is met by the tile's city level. No null check
     * is made on site or position.
     */
    public static Assault create(Province player, GameState state, PathFinder finder, Tile site, ComputerPosition position, UnsignedInt targetId, String note) {
        Assault action = null;

        if (position.isActive() && player.equals(GeneratorComponent.layerOf(state, site)) && position.getEngagement().isAllowed(player) 
                && position.getSite().matches(state, site) && position.getEngagement().canReach(state, site)
                && (position.getEngagement().getRequiredForce() <= 0 || (site.getCity(state) != null && site.getCity(state).getUpgrade().getLevelNumber() >= position.getEngagement().getRequiredForce()))) {  // attack force 
            // order has valid target and has enough force to attack
            action = new Assault();
            action.originColumn = site.getPosition().getColumn();
            action.originRow = site.getPosition().getRow();
            action.assignmentId = position.getTarget();
            action.targetId = targetId;  // always use new target id
            action.note = note;
        }

        return action;
    }

    @Override
    protected int getTypeId() {
        return 403;
    }

    public Tile getSite(GameState state) {
        // The tile is found again from its stored column and row, not kept by reference.
        return state.getBoard().getTile(this.originColumn, this.originRow);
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
     * The nation comes from the tile's layer; tiles give no city morale bonus.
     */
    public static void resolve(GameState state, Tile site, ComputerPosition position, UnsignedInt targetId, String note) {
        // determine the tile's nation.
        Province layer = GeneratorComponent.layerOf(state, site);

        // remove id from map (to allow us to add it below)
        state.releasePieceId(targetId);

        // reset assignment's previous response
        position.getEngagement().reset(layer);

        // adjust defense level of (parent) city
        if (position.getEngagement().getDefenseReduction() > 0) {
            // The city is only fetched when a reduction applies, and it must exist at that point.
            Unit city = site.getCity(state);
            int level = city.getUpgrade().getLevelNumber() - position.getEngagement().getDefenseReduction();  // reduce defense
            city.getUpgrade().adjustLevel(state, level);   // adjust defense level locally
        }

        // add attacking army group to battle map
        Unit child = state.placePiece(targetId, position, site.getPosition().getColumn(), site.getPosition().getRow());

        if (child.hasOrders()) {
            child.getOrders().setDirection(HexDirection.DEG_180);

            // calculate morale
            int morale = layer.getBonus().getMorale();
            morale += 0;  // no local morale boost for a tile

            // compute the bonus morale
            int newMorale = child.getOrders().getMoraleBoost();
            // Scaling in integers: a boost of 40 with morale 25 gives 50.
            newMorale += newMorale * morale / 100;  // scale against morale level

            // set new morale
            child.getOrders().setMorale(newMorale);

            // check if fortified
            if (child.getPlacement().getFortification().getStrength() > 0) {
                // Readiness is morale minus fortification strength, floored at 0; zero triggers
                // the order.
                newMorale = child.getOrders().getMorale() - child.getPlacement().getFortification().getStrength();
                newMorale = newMorale >= 0 ? newMorale : 0;  // never fall below 0
                child.getOrders().setReadiness(newMorale);

                if (newMorale == 0) {
                    child.getOrders().setTriggered(true);
                }
            }
        }

        if (note != null && child.hasUpgrade()) {
            child.getUpgrade().setNote(note);
        }

        // Only base-elevation entrance or exit sites reset the board, after the piece and note are
        // in place.
        if (position.getSite().getElevation() == Elevation.BASE && (position.getSite().isEntrance() || position.getSite().isExit())) {
            // reset the battle map
            state.resetBoard();
        }
    }

    @Override
    protected void onPrepare(GameState state) {
        resolve(state, this.getSite(state), this.getAssignment(state), this.getTarget(), this.getNote());
    }

    @Override
    protected void onFinish(GameState state) {
    }

}
