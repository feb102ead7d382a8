/*
 * Translator that opens the Bing translator page for the URL-encoded text, with the current
 * locale's language as the target.
 */
package com.elvovex.lib.translate;

import com.elvovex.lib.boot.app.animation.UrlEncoder;
import com.elvovex.lib.choice.LocaleSettings;

final class BingTranslator extends Translator {

	BingTranslator(String name) {
	    super(name);
    }

	@Override
	protected String buildUrl(String text) {
		return "http://www.bing.com/translator/?to=" + LocaleSettings.getCurrent().getLanguage() + "&text=" + UrlEncoder.encode(text, true);
	}

}
