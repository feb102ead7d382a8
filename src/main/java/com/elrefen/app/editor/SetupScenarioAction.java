/*
 * Toggle handler for the Balanced option that copies the toggle's selected state into the edit's
 * bundle-locked flag.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class SetupScenarioAction extends ToggleButtonAdapter {
	final ScenarioSetupScreen screen;
	final DirectorEdit game;
	final ToggleButton3 gameList;
	final SetupCallback callback;

	SetupScenarioAction(ScenarioSetupScreen screen, DirectorEdit game, ToggleButton3 gameList, SetupCallback callback) {
		this.screen = screen;
		this.game = game;
		this.gameList = gameList;
		this.callback = callback;
	}

	@Override
	public void onToggle() {
		game.setBundleLocked(gameList.isSelected());
		// Runs after the flag is written, so the callback already sees the new value.
		callback.apply();
	}
}
