package com.elrefen.app.climate;

import com.elrefen.app.game.rules.HexDirection;

/**
 * Position, speed, range and strength are stored narrowed; create and the setters cast without
 * range checks.
 */
public final class Unit {

    // ---------------------------------------------------------------------------------------------
    // static

    public static final com.elvovex.lib.a.task.ObjectSerializer serializer = new UnitSerializer();

    // ---------------------------------------------------------------------------------------------
    // instance

    /** Active or not. */
    boolean active;
    /** Time at which the unit was created. */
    long created;
    /** Time at which the unit was updated. */
    long updated;
    /** Column of the position. */
    short column;
    /** Row of the position. */
    short row;

    /** Speed. */
    short speed;
    /** Direction. */
    HexDirection direction;
    /** Range in tiles. */
    short range;
    /** Strength. */
    byte strength;
    
    /**
     * Constructor for the serializer.
     */    
    Unit() {
    }

    /**
     * Casting to short and byte wraps out-of-range input. For example, strength 200 is stored as
     * -56.
     */
    public static Unit create(boolean active, long created, long updated, int column, int row, int speed, HexDirection direction, int range, int strength) {
        Unit result = new Unit();

        result.active = active;
        result.created = created;
        result.updated = updated;
        result.column = (short)column;
        result.row = (short)row;
        result.speed = (short)speed;
        result.direction = direction;
        result.range = (short)range;
        result.strength = (byte)strength;

        return result;
    }

    public long getCreated() {
        return this.created;
    }

    public long getUpdated() {
        return this.updated;
    }

    /**
     * Returns true if the given tile is within the range of this unit.
     */
    public boolean isInRange(int column, int row) {
        // Compares against range, so a range of 0 covers only the unit's own tile.
        return HexPosition.distance(this.column, this.row, column, row) <= this.range;
    }
    
    public int getColumn() {
        return this.column;
    }

    public int getRow() {
        return this.row;
    }

    /**
     * Values outside the short range wrap when stored.
     */
    public void setPosition(int column, int row) {
        this.column = (short)column;
        this.row = (short)row;
    }

    public int getSpeed() {
        return this.speed;
    }

    public HexDirection getDirection() {
        return this.direction;
    }
    
    public int getRange() {
        return this.range;
    }

    public void setRange(int range) {
        this.range = (short)range;
    }

    public int getStrength() {
        return this.strength;
    }

}
