/*
 * Settings-page toggle listener that stores whether tile relations are displayed, following the
 * toggle's selected state.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class OpenProfileAction extends ToggleButtonAdapter {
	
	final SettingsPage page;
	final ToggleButton3 toggle;
	
	OpenProfileAction(SettingsPage page, ToggleButton3 toggle) {
		this.page = page;
		this.toggle = toggle;
	}
	
	@Override
	public void onToggle() {
		// GameSettings is fetched fresh each time, so the write lands on the current shared
		// object.
		GameSettings settings = (GameSettings)GameApp.get().loadResources();
		settings.setDisplayTileRelations(this.toggle.isSelected());
	}
}
