/*
 * Toggle handler that writes the toggle's selected state into the game settings through
 * setReplayPersonalDiploWarNew each time it is toggled.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class OpenAction extends ToggleButtonAdapter {

	final SettingsPage menu;
	final ToggleButton3 model;
	
	OpenAction(SettingsPage menu, ToggleButton3 model) {
		this.menu = menu;
		this.model = model;
	}
	
	/**
	 * The settings object is cast to GameSettings, so any other settings type fails with
	 * ClassCastException.
	 */
	@Override
	public void onToggle() {
		((GameSettings) GameApp.releaseAudio().getSettings()).setReplayPersonalDiploWarNew(model.isSelected());
	}

}
