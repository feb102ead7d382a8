/*
 * Holder for one shared MyMemory translator, also listed in TranslatorHolder.translators.
 */
package com.elvovex.lib.translate;

public class MyMemoryHolder extends TranslatorHolder {

    public static final Translator translator = new MyMemoryTranslator("MyMemory");

    public Translator getTranslator() {
        return translator;
    }

}
