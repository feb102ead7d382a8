/*
 * Enumerates highlight types for tiles and units, with a shared serializer and a cached values
 * array whose order defines the ordinal each serialized byte refers to.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Highlight types for tiles and units.
 */
public enum HighlightType {

    NORMAL_TILE,

    NORMAL,

    ATTACK_TILE,

    ATTACK_UNIT;

    public static final ObjectSerializer serializer = new HighlightTypeSerializer();


    // ===============================================================

    private static final HighlightType[] all = HighlightType.values();

    public static HighlightType[] getAll() {
        return all;
    }

}
