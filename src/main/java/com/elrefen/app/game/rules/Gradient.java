/*
 * Lists three slope gradients and caches their values array for getAll; no serializer is defined
 * here.
 */
package com.elrefen.app.game.rules;

/**
 * Slope gradient.
 */
public enum Gradient {

    RISE,
    EVEN,
    FALL;


    // ===============================================================

    private static final Gradient[] all = Gradient.values();

    public static Gradient[] getAll() {
        return all;
    }

}
