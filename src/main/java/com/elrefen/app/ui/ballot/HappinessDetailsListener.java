/*
 * Opens the happiness modifiers screen by adding the panel's existing screen instance as a frame,
 * so no new screen is built per click.
 */
package com.elrefen.app.ui.ballot;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class HappinessDetailsListener extends ButtonAdapter2 {
	
	final HappinessPanel panel;
	HappinessDetailsListener(HappinessPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		Ui.getScreen().addFrame(panel.modifiersScreen);
	}
}
