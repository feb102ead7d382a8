package com.elrefen.app.component;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elvovex.lib.a.task.KeyValueCodec;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides a movement component to a unit that carries other units.
 */
public final class Movement extends UnitAttachment {

    // ----- construction -----
    Movement() {
    }

    public static Movement create(ComputerPosition position) {
        Movement movement = new Movement();
        // The capacity comes from the hosting component's maximum, which validate limits to 1..8.
        movement.capacity = position.getGarrison().getHostableMax();
        movement.units = new ArrayList(movement.capacity);

        return movement;
    }

    public Hosting getHosting() {
        return this.getUnit().getPosition().getGarrison();
    }

    public boolean canAddUnit(GameState s, Unit unit) {
        return this.canAddUnitWith(s, unit, false);
    }

    public boolean canAddUnitWith(GameState s, Unit unit, boolean ownerUnit) {
        // a unit already hosted in this unit is accepted
        if (this.containsUnit(unit)) {
            return true;
        }
        // other unit needs a matching partition
        else if (this.getHosting().hasPartitionFor(unit.getPosition())) {

            // check if battle...
            if (this.getUnit().hasBattle()) {
                // Note: battle status must be up to date...
                if (unit.hasBattle()) {
                    // case where armies either not engaged or engaged on same province
                    Province battleProvince = this.getUnit().getBattle().getProvince();
                    // A host that is in battle but has no province is not yet engaged; a non-owner
                    // can join only if it is rested and the host's repair level is 1.
                    if (battleProvince == null) {
                        // not engaged at all... only can join if rested
                        if (ownerUnit) {
                            return unit.getSupply().getStatus().isRested();
                        } else {
                            return unit.getSupply().getStatus().isRested() && this.getUnit().getRepair().getLevel() == 1;
                        }
                    } else if (battleProvince == unit.getBattle().getProvince()) {
                        // engaged in same location
                        return this.units.size() < this.getHosting().hostableMax;
                    } else {
                        // engaged in a different location: only the owner unit may join an ongoing battle
                        if (ownerUnit) {
                            // Joining a battle in another province is allowed only for the owner
                            // unit, while that battle is ongoing and the unit is rested.
                            return this.getUnit().getBattle().isOngoing() && unit.getSupply().getStatus().isRested();
                        } else {
                            return false;
                        }
                    }
                } else {
                    // other unit is not in battle
                    return false;
                }
            }
            // check if there is capacity for this one...
            else if (this.units.size() < this.getHosting().hostableMax) {
                // a unit that cannot reach this unit's destination may only join within its limit
                Tile other = this.getUnit().hasSupply() && this.getUnit().getSupply().getDestination() != null ? s.getBoard().getTile(this.getUnit().getSupply().getDestination()) : null;
                // If the unit cannot reach the host's destination, it may still join when it has
                // supply and a movement limit it does not exceed.
                if (other != null && !unit.getMovement().calcCost(s, other)) {
                    if (unit.hasSupply() && unit.getMovement().hasLimit()) {
                        if (unit.getMovement().exceedsLimit(s)) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                return true;
            } else {
                if (!ownerUnit) {
                    return false;
                } else {
                    // owner unit...
                    return unit.hasRepair() && unit.getRepair().accepts((Unit) this.units.get( 0 ));
                }
            }
        } else {
            // basics not allowed // no partition for the other unit
            return false;
        }
    }

    public boolean containsUnit(Unit u) {
        return this.units.contains(u);
    }

    public boolean isSingleOccupant() {
        return !this.getUnit().hasBattle() && this.getUnitCount() == 1;
    }

    public Unit getTopUnit() {
        Unit topUnit = this.getUnit();
        // This descends while each garrison holds exactly one unit and is not in battle, returning
        // the innermost single occupant.
        while (topUnit != null && topUnit.hasGarrison() && topUnit.getGarrison().isSingleOccupant()) {
            topUnit = topUnit.getGarrison().getHostedUnit( 0 );
        }
        return topUnit;
    }

    public Unit getHostedUnit(int index) {
        return (Unit) this.units.get(index);
    }

    public Unit getUnit(int index) {
        return getHostedUnit(index);
    }

    public int getUnitCount() {
        return this.units.size();
    }

    public boolean hasSpecialUnit() {
        boolean special = false;
        for (int i = 0; i < this.units.size(); i++) {
            if (((Unit) this.units.get( i )).hasRepair()) {
                special = true;
                break;
            }
        }
        return special;
    }

    /**
     * INTERNAL. Adds a unit to this transport.
     */
    void addUnit(GameState s, Unit unit) {
        // Adding is a no-op when the unit is already present or when the checks fail; the caller
        // gets no signal either way.
        if (!this.containsUnit(unit) && this.canAddUnit(s, unit)) {
            this.units.add(unit);

            // join the battle too
            if (this.getUnit().hasBattle() && this.getUnit().getBattle().getProvince() == null) {
                // An unengaged host takes on the added unit's battle province; this assumes the
                // added unit has a battle.
                this.getUnit().getBattle().setProvince(unit.getBattle().getProvince());
            }
        }
    }

    /**
     * INTERNAL. Removes a unit from this transport.
     */
    void removeUnit(Unit unit) {
        this.units.remove(unit);
    }

    // ----- members -----
    int capacity;
    List units;

    // ----- class -----
    public static final KeyValueCodec serializer = new MovementSerializer();

    /**
     * Same as getUnitCount().
     */
    public int size() {
        return getUnitCount();
    }

    /**
     * Same as getHostedUnit(index).
     */
    public Unit get(int index) {
        return getHostedUnit(index);
    }

    /** Same as getUnitCount(). */
    public int getSize() {
        return getUnitCount();
    }

    /** Same as getUnit(index). */
    public Unit getUnitAt(int index) {
        return getUnit(index);
    }

    /** Same as getHosting(). */
    public Hosting getProfile() {
        return getHosting();
    }

    // --- names the AI, the advice and the panels read the garrison under ---

    /** The hosting rules, as getHosting. */
    public Hosting getSpec() {
        return getHosting();
    }

    /** Same as getSpec. */
    public Hosting getDefinition() {
        return getHosting();
    }

    /** Same as getSpec. */
    public Hosting getRules() {
        return getHosting();
    }

    /** The number of units hosted, as getUnitCount. */
    public int getLoadedCount() {
        return getUnitCount();
    }

    /** Same as getLoadedCount. */
    public int getCount() {
        return getUnitCount();
    }

    /** The hosted unit at the index, as getUnit. */
    public Unit getEntry(int index) {
        return getUnit(index);
    }

    /** The number of units that may be hosted, as getHosting().getHostableMax(). */
    public int getCapacity() {
        return getHosting().getHostableMax();
    }

    /** The unit that stands for the group, as getTopUnit. */
    public Unit getLeader() {
        return getTopUnit();
    }

    // names the commands and the AI read the hosted units under

    /** Whether the attacker may attack this unit: it fights and this unit is its valid target. */
    public boolean canBeAttackedBy(GameState state, Unit attacker) {
        return attacker.hasRepair() && attacker.getRepair().isValidTarget(getUnit());
    }

    /** The number of units hosted, as size. */
    public int getQueueSize() {
        return size();
    }

    /** Same as containsUnit. */
    public boolean contains(Unit u) {
        return containsUnit(u);
    }

    /** Whether a unit leads the hosted units. */
    public boolean hasLeader() {
        return getTopUnit() != null;
    }

    /** The number of hosted units as shown on the map. */
    public String getSymbol() {
        return String.valueOf(getUnitCount());
    }

    /** Whether the hosted units assault, and whether they have landed; false unless set. */
    boolean assaulting;

    boolean landed;

    public boolean isAssaulting() {
        return assaulting;
    }

    public boolean isLanded() {
        return landed;
    }

    /** The number of units hosted so far, as size: how far the filling of the garrison has got. */
    public int getStep() {
        return size();
    }

    /** The hosting, whose size is the number of units that may be hosted; as getHosting. */
    public Hosting getPath() {
        return getHosting();
    }
}
