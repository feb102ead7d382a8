/*
 * Button handler that switches the current locale between the default and the bundle's locale,
 * then refreshes the owning page.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ToggleLanguageAction extends ButtonAdapter2 {

	private final TranslationInstructionsPage owner;
	private final GameBoard bundle;

	ToggleLanguageAction(TranslationInstructionsPage owner, GameBoard bundle) {
		this.owner = owner;
		this.bundle = bundle;
	}
	
	@Override
	public void onClick() {
		// toggle between the default locale and the bundle's locale
		if (LocaleSettings.DEFAULT.equals(LocaleSettings.getCurrent())) {
			LocaleSettings.setCurrent(bundle.getHoverPiece());
		} else {
			LocaleSettings.setCurrent(LocaleSettings.DEFAULT);		
		}
		
		owner.listener.refresh();
	}
	
}
