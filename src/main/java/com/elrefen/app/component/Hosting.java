package com.elrefen.app.component;

import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.game.rules.Elevation;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;

/**
 * Provides a hosting component to a unit.
 */
public final class Hosting extends HostBinding {

    // ----- construction -----
    Hosting() {
    }

    public static Hosting create(int hostableMax, ItemSlot[] partitions, int actionPointsMod, boolean hostedStrengthMod, int hostedOffenseMod, int hostedDefenseMod) {
        Hosting hosting = new Hosting();
        hosting.partitions = partitions;
        hosting.hostableMax = hostableMax;
        hosting.actionPointsMod = actionPointsMod;
        hosting.hostedStrengthMod = hostedStrengthMod;
        hosting.hostedOffenseMod = hostedOffenseMod;
        hosting.hostedDefenseMod = hostedDefenseMod;
        return hosting;
    }

    public void validate() throws TaskException {
        // check for valid action points mod...
        if (this.actionPointsMod < -5 || this.actionPointsMod > 10) throw new TaskException("CompBin: actionPointsMod has to in the range [-5, 10].");

        // check for existence...
        if (this.partitions.length == 0) throw new TaskException("CompBin: no partitions defined.");

        // check for capacity...
        if (this.hostableMax <= 0) throw new TaskException("CompBin: no hostable max size defined: " + this.hostableMax);

        // check max must be 8
        if (this.hostableMax > 8) throw new TaskException("CompBin: maximum 8 hostable units only: " + this.hostableMax);

        // check altitude UNDER (cannot host anything?)
        if (this.getHost().getPlacement().getAltitude() == Elevation.UNDER) throw new TaskException("CompBin: troops with Altitude.UNDER cannot host other troops.");

        // check altitude UPPER (needs to be able to move...)
        if (this.getHost().getPlacement().getAltitude() == Elevation.UPPER && !this.getHost().hasMovement()) throw new TaskException("CompBin: troops with Altitude.UPPER need to have CompMov.");

        // check for availability of owner (otherwise no "army control" and thus, hostableMax != 1)
        if (!this.getHost().hasOwner() && this.hostableMax != 1) throw new TaskException("CompBin: cannot have anything else than 1 hostableMax if there is no owner possible.");
    }

    // ----- access methods -----
    public ItemSlot getPartition(int index) {
        return this.partitions[ index ];
    }

    public int getPartitionCount() {
        return this.partitions.length;
    }
    ItemSlot[] partitions;

    public boolean hasPartitionFor(ComputerPosition unitPos) {
        boolean res = false;

        for (int i = 0; i < this.partitions.length; i++) {
            // The first matching partition is enough; the partitions are never empty after
            // validation.
            if (partitions[ i ].matches(unitPos)) {
                res = true;
                break;
            }
        }

        return res;
    }


    public int getHostableMax(){
        return this.hostableMax;
    }
    int hostableMax;

    /**
     * The action points modification of this unit.
     */
    public int getActionPointsMod() {
        return this.actionPointsMod;
    }
    int actionPointsMod;

    public boolean isHostedStrengthMod(){
        return this.hostedStrengthMod;
    }
    boolean hostedStrengthMod;

    /**
     * The attack in percent of the hosted units.
     */
    public int getHostedOffenseMod() {
        return this.hostedOffenseMod;
    }
    int hostedOffenseMod;

    /**
     * The defense in percent of the hosted units.
     */
    public int getHostedDefenseMod() {
        return this.hostedDefenseMod;
    }
    int hostedDefenseMod;

    // ----- class -----
    public static final KeyValueCodec serializer = new TownDataSerializer();

    // names the placement checks read the hosting under

    /** Whether a unit of the given schema fits one of the partitions; same as hasPartitionFor. */
    public boolean containsUnit(ComputerPosition unitPos) {
        return hasPartitionFor(unitPos);
    }

    /** Same as hasPartitionFor. */
    public boolean isHostedBy(ComputerPosition unitPos) {
        return hasPartitionFor(unitPos);
    }

    /** The movement cost the host adds to its tile, as getActionPointsMod. */
    public int getLevel() {
        return getActionPointsMod();
    }

    // names the garrison's users read the hosting rules under

    /** Whether a unit of the schema may be hosted, as hasPartitionFor. */
    public boolean accepts(ComputerPosition unitPos) {
        return hasPartitionFor(unitPos);
    }

    /** Same as accepts. */
    public boolean allows(ComputerPosition unitPos) {
        return hasPartitionFor(unitPos);
    }

    /** The number of units that may be hosted, as getHostableMax. */
    public int getCapacity() {
        return getHostableMax();
    }

    /** Same as getCapacity. */
    public int getLimit() {
        return getHostableMax();
    }

    /** Whether the hosted units add their strength ("hostedStrengthMod"), as isHostedStrengthMod. */
    public boolean isFull() {
        return isHostedStrengthMod();
    }

    /** The attack in percent of the hosted units ("hostedOffenseMod"), as getHostedOffenseMod. */
    public int getAttackStrengthBonus() {
        return getHostedOffenseMod();
    }

    /** The defense in percent of the hosted units ("hostedDefenseMod"), as getHostedDefenseMod. */
    public int getDefenseBonus() {
        return getHostedDefenseMod();
    }

    /** The number of units that may be hosted, as getHostableMax. */
    public int size() {
        return getHostableMax();
    }
}
