package com.elvovex.lib.text;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.bidi.TextDirection;

/**
 * Provides simple access to the translation of message keys for language-precise output to the users. 
 */
public final class Messages {

    /**
     * Every method here forwards to the current localizer held by the core i18n Messages class.
     */
    public static LocaleSettings lookup(int index) {
        return com.elvovex.lib.i18n.Messages.getLocalizer().getLocale(index);
    }

    public static int size() {
        return com.elvovex.lib.i18n.Messages.getLocalizer().size();
    }

    public static String translate(String key) {
        return com.elvovex.lib.i18n.Messages.getLocalizer().translate(key);
    }

    /** Same as translateFormat. */
    public static String translate(String key, Object... variables) {
        return translateFormat(key, variables);
    }

    public static String translateFormat(String key, Object... variables) {
        return com.elvovex.lib.i18n.Messages.getLocalizer().translate(key, variables);
    }

    public static String translateIn(LocaleSettings locale, String key) {
        return com.elvovex.lib.i18n.Messages.getLocalizer().translateFor2(locale, key);
    }

    /** Same as translateInFormat. */
    public static String translateIn(LocaleSettings locale, String key, Object... variables) {
        return translateInFormat(locale, key, variables);
    }

    public static String translateInFormat(LocaleSettings locale, String key, Object... variables) {
        return com.elvovex.lib.i18n.Messages.getLocalizer().format(locale, key, variables);
    }

    public static String lookupKey(String text) {
        return com.elvovex.lib.i18n.Messages.getLocalizer().translateDefault(text);
    }

    /** Translate a key and combine it with a colon plus space ": " via the text direction helper. */
    public static String translatePrefixed(String key) {
        // The ": " suffix is joined through TextDirection, so it can sit on the correct side for
        // right-to-left text.
        return TextDirection.wrap(translate(key), ": ");
    }

}
