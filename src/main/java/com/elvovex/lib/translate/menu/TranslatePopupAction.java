/*
 * Menu action bound to the text picked for the translate popup: item 0 copies it to the clipboard,
 * and each later item opens the matching translator.
 */
package com.elvovex.lib.translate.menu;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.select.EmptyAction;
import com.elvovex.lib.translate.TranslatorHolder;

/** Action implementation for translate popup menu action. */
final class TranslatePopupAction extends EmptyAction {

	final String text;
	
	TranslatePopupAction(String text) {
		this.text = text;
	}
	
	@Override
	public void onSelect(int index) {
		// Index 0 is the copy entry the popup adds first, so index 2 maps to translators[1].
		if (index == 0) {
            // copy to clipboard
            Services.getScreen().getClipboard().setName(text);
		} else {
			// translate
            TranslatorHolder.translators[index - 1].translate(text);
		}
	}
	
}
