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
}
