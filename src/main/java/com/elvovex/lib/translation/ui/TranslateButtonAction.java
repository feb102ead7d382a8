/*
 * Button handler whose click posts a new TranslateAction, built with this handler, to the owner
 * app's scheduler.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class TranslateButtonAction extends ButtonAdapter2 {

	final TranslateApp owner;

	TranslateButtonAction(TranslateApp owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.app.getScheduler().post(new TranslateAction(this));
	}
	
}
