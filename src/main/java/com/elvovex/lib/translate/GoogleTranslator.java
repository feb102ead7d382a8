/*
 * Translator that opens the Google Translate page with automatic source detection and the current
 * locale's language as the target, followed by the encoded text.
 */
package com.elvovex.lib.translate;

import com.elvovex.lib.boot.app.animation.UrlEncoder;
import com.elvovex.lib.choice.LocaleSettings;

final class GoogleTranslator extends Translator {

    GoogleTranslator(String name) {
        super(name);
    }

	@Override
	protected String buildUrl(String text) {
		return "http://translate.google.com/#auto/" + LocaleSettings.getCurrent().getLanguage() + "/" + UrlEncoder.encode(text, true);
	}

}
