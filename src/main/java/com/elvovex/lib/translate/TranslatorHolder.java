/*
 * Base for holders that each wrap one shared translator. The translators array fixes the order the
 * popup lists them in, after its copy entry.
 */
package com.elvovex.lib.translate;

public abstract class TranslatorHolder {

    public static final Translator[] translators = new Translator[] {
            GoogleHolder.translator,
            YandexHolder.translator,
            MicrosoftHolder.translator,
            MyMemoryHolder.translator
    };

    public String toString() {
        return getTranslator().toString();
    }

    public abstract Translator getTranslator();

}
