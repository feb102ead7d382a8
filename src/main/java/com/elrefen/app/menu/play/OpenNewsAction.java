/*
 * Settings-page toggle listener; each change copies the toggle's selected state into GameSettings.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

/**
 * Name aside, this toggle stores whether settlement names are shown.
 */
class OpenNewsAction extends ToggleButtonAdapter {
	
	final SettingsPage page;
	final ToggleButton3 toggle;
	
	OpenNewsAction(SettingsPage page, ToggleButton3 toggle) {
		this.page = page;
		this.toggle = toggle;
	}
	
	/**
	 * Nothing else changes: the value goes straight to the shared settings object, and the stored
	 * page is not involved.
	 */
	@Override
	public void onToggle() {
		((GameSettings)GameApp.get().loadResources()).setDisplaySettlementNames(toggle.isSelected());
	}
}
