/*
 * Defines three ground elevation levels, each with a short label and an i18n key. fromLabel looks
 * a level up by its label, and describe resolves the key through Translator for a given locale,
 * with toString using the default locale. A shared serializer stores levels by ordinal.
 */
package com.elrefen.app.game.rules;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.Translator;

/**
 * Elevation level: below, at or above ground.
 */
public enum Elevation {

    UNDER("Under", "BelowGroundLevel[i18n]: Below Ground Level"),
    BASE("Base", "GroundLevel[i18n]: Ground Level"),
    UPPER("Upper", "AboveGroundLevel[i18n]: Above Ground Level");

    public static final ObjectSerializer serializer = new ElevationSerializer();


    // ===============================================================

    private static final Elevation[] all = Elevation.values();

    public static Elevation[] getAll() {
        return all;
    }

    /**
     * Same as getAll().
     */
    public static Elevation[] all() {
        return all;
    }

    // ---------------------------------------------------------------

    private String label;
    private String description;

    Elevation(String label, String description) {
        this.label = label;
        this.description = description;
    }

    public final String getLabel() {
        return label;
    }

    // Returns the elevation option for the given label, or null if none matches.
    public final static Elevation fromLabel(String label) {
        // Matching ignores case, so "upper" yields UPPER. A null label matches nothing, since
        // equalsIgnoreCase returns false for null.
        for (int i=0; i<getAll().length; i++) {
            if (getAll()[i].getLabel().equalsIgnoreCase(label)) {
                return getAll()[i];
            }
        }
        return null;
    }

    /**
     * The description field holds the translation key passed to Translator.
     */
    public String describe(LocaleSettings locale) {
        return Translator.get(locale, description);
    }

    @Override
    public String toString() {
        return describe(LocaleSettings.getDefault());
    }

}
