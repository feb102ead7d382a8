/*
 * Answer handler for a language-mismatch prompt. Option 0 applies the stored language through the
 * LanguageChecker. Any other option clears the checker's request selection to -1. Cancel changes
 * nothing.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.common.ui.Callback;

class LanguageMismatchListener implements Callback {

	// owner
	final LanguageChecker parent;
	final LocaleSettings language;
	
	LanguageMismatchListener(LanguageChecker parent, LocaleSettings language) {
		this.parent = parent;
		this.language = language;
	}
	
	@Override
	public void onSelect(int option) {
		if (option == 0) {
			parent.applyLanguage(language);
		} else {
			// reset
			parent.request.setSelectedIndex(-1);
		}
	}

	@Override
	public void onCancel() {
		// nothing...
	}
	
}
