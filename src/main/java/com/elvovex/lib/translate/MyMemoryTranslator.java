/*
 * Translator that opens the MyMemory page for the encoded text, with the source set to Autodetect.
 */
package com.elvovex.lib.translate;

import com.elvovex.lib.boot.app.animation.UrlEncoder;
import com.elvovex.lib.choice.LocaleSettings;

final class MyMemoryTranslator extends Translator {

    MyMemoryTranslator(String name) {
        super(name);
    }

    protected String buildUrl(String text) {
        // The same language code fills both the path prefix and the target segment.
        String lan = LocaleSettings.getCurrent().getLanguage().getCode();
        return "http://mymemory.translated.net/" + lan + "/Autodetect/" + lan + "/" + UrlEncoder.encode(text, true);
    }

}
