/*
 * Enumerates three attack types, with a shared serializer and a cached values array whose order
 * fixes the ordinal each serialized byte refers to.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Attack types.
 */
public enum AttackType {

    INDIRECT,

    DIRECT,

    DIRECT_EXACT;

    public static final ObjectSerializer serializer = new AttackTypeSerializer();


    // ===============================================================

    private static final AttackType[] all = AttackType.values();

    public static AttackType[] getAll() {
        return all;
    }

}
