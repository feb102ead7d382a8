/*
 * Settings-page toggle handler that stores its button's selected state through
 * GameSettings.setReplayOtherBattles.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class ItemActionS extends ToggleButtonAdapter {
	
	final SettingsPage menu;
	final ToggleButton3 item;

	ItemActionS(SettingsPage menu, ToggleButton3 item) {
		this.menu = menu;
		this.item = item;
	}
	/**
	 * Selected maps to true and unselected to false, passed straight to the setter without any
	 * further checks.
	 */
	@Override
	public void onToggle() {
		((GameSettings)GameApp.getInstance().loadResources()).setReplayOtherBattles(item.isSelected());
	}
	
}
