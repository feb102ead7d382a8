/*
 * Holder for one shared Yandex translator, also listed in TranslatorHolder.translators.
 */
package com.elvovex.lib.translate;

public class YandexHolder extends TranslatorHolder {

    public static final Translator translator = new YandexTranslator("Yandex");

    public Translator getTranslator() {
        return translator;
    }

}
