package com.elrefen.app.climate;

/**
 * Units are kept in a raw list; getUnit casts each element to Unit.
 */
public final class Army implements Placeable {

    // ---------------------------------------------------------------------------------------------
    // static

    public static final com.elvovex.lib.a.task.ObjectSerializer serializer = new ArmySerializer();

    // ---------------------------------------------------------------------------------------------
    // instance

    /** Morale (-80 to 70). */
    byte morale;
    /** Cooldown, zero if there is none. */
    int cooldown;
    /** Set of all the units in this army. */
    java.util.List units;
    
    /**
     * Constructor for the serializer.
     */    
    Army() {
    }

    public static Army create() {
        Army result = new Army();

        result.morale = 0;
        result.cooldown = 0;
        result.units = new java.util.ArrayList(16);

        return result;
    }

    public int getMorale() {
        return this.morale;
    }

    public void setMorale(int morale) {
        // Clamped to -80..70, which fits in a byte without wrapping.
        this.morale = (byte)com.elvovex.lib.math.MathUtil.clamp(morale, -80, 70);
    }

    public boolean isOnCooldown() {
        return cooldown != 0;
    }

    /**
     * @return Zero if there is no cooldown.
     */
    public int getCooldown() {
        return this.cooldown;
    }

    /**
     * @param cooldown Zero for no cooldown; negative values are clamped to zero.
     */
    public void setCooldown(int cooldown) {
        // The upper bound is Integer.MAX_VALUE, so only negative values change.
        this.cooldown = com.elvovex.lib.math.MathUtil.clamp(cooldown, 0, Integer.MAX_VALUE);
    }

    public Unit getUnit(int index) {
        return (Unit)this.units.get(index);
    }

    public int getUnitCount() {
        return this.units.size();
    }

    public void addUnit(Unit unit) {
        this.units.add(unit);
    }

    public void removeUnit(int index) {
        // Index-based; removing shifts the indices of the later units.
        this.units.remove(index);
    }

    /** The map-wide temperature offset; same as getMorale. */
    public int getOffset() {
        return getMorale();
    }

    /** The global temperature fluctuation in degrees; same as getMorale. */
    public int getFluctuation() {
        return getMorale();
    }

    /** The turns of drought left, zero for none; same as getCooldown. */
    public int getDrought() {
        return getCooldown();
    }
}
