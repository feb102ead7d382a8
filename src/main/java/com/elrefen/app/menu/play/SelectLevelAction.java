/*
 * Drop-down listener that turns the selected entry into an AI difficulty stored in GameSettings.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Computer level selection.
 */
class SelectLevelAction implements DropDownListener {
	
	final SettingsPage page;
	final DropDownList list;
	
	SelectLevelAction(SettingsPage page, DropDownList list) {
		this.page = page;
		this.list = list;
	}
	
	@Override
	public void onChanged() {
		// Entries map with an offset of one: index 0 gives null, and index 2 gives
		// AiDifficulty.getValues()[1]. The list may hold at most one more entry than there are
		// difficulty values.
		GameSettings settings = (GameSettings)GameApp.get().loadResources();
		// the first entry stands for no level
		settings.setDifficultyAI(list.getSelectedIndex() >= 1 ? AiDifficulty.getValues()[list.getSelectedIndex() - 1] : null);
	}
}
