package com.elrefen.app.game.rules;

import com.elvovex.lib.base.io.Serializer;

/**
 * Attack types.
 */
public enum AttackType {

    /**
     * The serializer stores the ordinal, so the order of these constants must stay fixed.
     */
    INDIRECT,

    DIRECT,

    DIRECT_EXACT;

    public static final Serializer serializer = new AttackTypeSerializer();


    // ===============================================================

    private static final AttackType[] all = AttackType.values();

    public static AttackType[] getAll() {
        return all;
    }

}
