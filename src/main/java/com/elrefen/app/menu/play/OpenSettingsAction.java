/*
 * Settings-page toggle listener that stores the fast-calculation flag from the toggle's selected
 * state.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class OpenSettingsAction extends ToggleButtonAdapter {
	
	final SettingsPage page;
	final ToggleButton3 toggle;
	
	OpenSettingsAction(SettingsPage page, ToggleButton3 toggle) {
		this.page = page;
		this.toggle = toggle;
	}
	
	@Override
	public void onToggle() {
		// GameSettings is looked up on each toggle, as in the other toggle listeners of this
		// package.
		GameSettings settings =(GameSettings)GameApp.get().loadResources();
		settings.setCalculateFast(this.toggle.isSelected());
	}
}
