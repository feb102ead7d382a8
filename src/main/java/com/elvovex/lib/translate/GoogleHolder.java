/*
 * Holder for one shared Google translator, also listed in TranslatorHolder.translators.
 */
package com.elvovex.lib.translate;

public class GoogleHolder extends TranslatorHolder {

    public static final Translator translator = new GoogleTranslator("Google");

    public Translator getTranslator() {
        return translator;
    }

}
