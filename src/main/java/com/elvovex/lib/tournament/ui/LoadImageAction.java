/*
 * Button action that opens an image file selector at the last remembered image folder and routes
 * the chosen image to an ImageLoadListener for this form.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.widget2.FileSelectorField;

class LoadImageAction extends ButtonAdapter2 {
	
	final GameSetupForm owner;

	LoadImageAction(GameSetupForm owner) {
		this.owner = owner;
	}

	@Override
	public void onClick() {
		FileSelectorField.selectImage(new ImageLoadListener(this), SettingsHolder.getCurrent().getPreferences().getImageFolder());
	}
}
