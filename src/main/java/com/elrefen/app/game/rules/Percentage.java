package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.format.quantity.Percent;

/**
 * Percentage values with their preformatted text.
 */
public enum Percentage {

    /**
     * Values are stored by number, not ordinal, so these may be reordered, but changing a number
     * breaks old data.
     */
    VAL_000(0),
    VAL_050(50),
    VAL_075(75),
    VAL_100(100),
    VAL_125(125);

    public static final ObjectSerializer serializer = new PercentageSerializer();


    // ===============================================================

    private static final Percentage[] all = Percentage.values();

    public static Percentage[] getAll() {
        return all;
    }

    // ---------------------------------------------------------------

    private int value;
    private String text;

    Percentage(int value) {
        this.value = value;
        // The text is formatted once here from the whole number, for example 75 with the percent
        // format.
        this.text = Percent.PERCENT_0.format((long) value);
    }

    public int getValue() {
        return value;
    }

    /** Same as getValue. */
    public int getPercent() {
        return value;
    }

    /** Same as getValue. */
    public int getRate() {
        return value;
    }

    public String getText() {
        return text;
    }


    // Returns the option for the given value, or VAL_000 if none matches.
    public static Percentage fromValue(int value) {
        // An unknown value quietly falls back to VAL_000, so bad input reads as zero instead of
        // failing.
        for (int i=0; i<getAll().length; i++) {
            if (getAll()[i].value == value) {
                return getAll()[i];
            }
        }
        return VAL_000;
    }

    /** The value, the highest rate a policy of this percentage allows; same as getValue. */
    public int getMaximum() {
        return value;
    }
}
