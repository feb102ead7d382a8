package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Describes the current order of the army.
 */
public enum ArmyOrder {

    ENCAMP,

    /* order target */
    TARGET_DISTANT,
    /**
     * Stored by ordinal, so reordering or inserting constants changes the meaning of saved data.
     */
    TARGET_EXPLORE;

    /* utilities */
    public static final ObjectSerializer serializer = new ArmyOrderSerializer();
    /**
     * values() is cached once and returned without copying, so callers must not modify it.
     */
    private final static ArmyOrder[] allValues = values();

    public static ArmyOrder[] all() {
        return allValues;
    }

    /** Whether the order keeps the unit in camp, guarding where it stands. */
    public boolean isGuard() {
        return this == ENCAMP;
    }

    /** Whether the order sends the unit exploring, patrolling the land. */
    public boolean isPatrol() {
        return this == TARGET_EXPLORE;
    }
}
