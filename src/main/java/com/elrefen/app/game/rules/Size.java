/*
 * Defines ten ascending size levels, each carrying a code from L1 to LX, with BASE as the default
 * and SIZE_9 as the largest. getNext steps through the cached values array by ordinal, and the
 * shared serializer stores sizes by that same ordinal.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Size levels from L1 to LX.
 */
public enum Size {

    BASE("L1"),
    SIZE_1("L2"),
    SIZE_2("L3"),
    SIZE_3("L4"),
    SIZE_4("L5"),
    SIZE_5("L6"),
    SIZE_6("L7"),
    SIZE_7("L8"),
    SIZE_8("L9"),
    SIZE_9("LX");

    public static final ObjectSerializer serializer = new SizeSerializer();

    public static final Size defaultSize = BASE;
    public static final Size maxSize = SIZE_9;


    // ===============================================================

    private static final Size[] all = Size.values();

    public static Size[] getAll() {
        return all;
    }

    // ---------------------------------------------------------------

    private String code;

    Size(String code) {
        this.code = code;
    }


    /** Fetches the next greater size. */
    public Size getNext() {
        // With ten constants, SIZE_8 at ordinal 8 gives 9 < 10 and returns SIZE_9, while SIZE_9
        // gives 10 and falls through to null.
        if (ordinal()+1 < getAll().length) {
            return getAll()[ordinal()+1];
        } else {
            // nothing greater
            return null;
        }

    }

    /** Same as getAll(). */
    public static Size[] all() {
        return getAll();
    }

    /** Same as getNext(). */
    public Size next() {
        return getNext();
    }
}
