/*
 * Translator that opens the Yandex page for the encoded text, with a language pair built from en
 * and the current locale's language.
 */
package com.elvovex.lib.translate;

import com.elvovex.lib.boot.app.animation.UrlEncoder;
import com.elvovex.lib.choice.LocaleSettings;

final class YandexTranslator extends Translator {

    YandexTranslator(String name) {
        super(name);
    }

    protected String buildUrl(String text) {
        return "https://translate.yandex.com/?text=" + UrlEncoder.encode(text, true) + "&lang=en-" + LocaleSettings.getCurrent().getLanguage();
    }

}
