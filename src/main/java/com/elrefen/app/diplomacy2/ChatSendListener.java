/*
 * Passes the owning MessagePanel's body text to a target chosen from a menu, where the index picks
 * either the screen or one of the registered translators.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.translate.TranslatorHolder;
import com.elvovex.lib.ui.select.EmptyAction;

class ChatSendListener extends EmptyAction {

	final MessagePanel owner;
	
	ChatSendListener(MessagePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSelect(int index) {
		final String message;
		
		if (owner.bodyText.getText() != null) {
			message = owner.bodyText.getText().toString();
		} else {
			// A null body becomes an empty string, so the chosen target is never handed null.
			message = "";
		}
		
		// index 0 goes to the screen, the others to the translators
		if (index == 0) {
			Services.getScreen().getTextHandler().handle(message);
		} else {
			TranslatorHolder.translators[index - 1].process(message);
		}
	}
	
}
