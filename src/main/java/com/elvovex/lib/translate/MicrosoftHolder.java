/*
 * Holder for one shared Bing-based translator named Microsoft.
 */
package com.elvovex.lib.translate;

public class MicrosoftHolder extends TranslatorHolder {

    public static final Translator translator = new BingTranslator("Microsoft");

    public Translator getTranslator() {
        return translator;
    }

}
