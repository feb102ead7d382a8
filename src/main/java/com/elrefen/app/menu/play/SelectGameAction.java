/*
 * Toggle handler that copies the toggle button's selected state into the game preferences'
 * replay-personal-moves flag each time it changes.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class SelectGameAction extends ToggleButtonAdapter {

		//parent
		final SettingsPage parent;
		final ToggleButton3 item;

		SelectGameAction(SettingsPage parent, ToggleButton3 item) {
			this.parent = parent;
			this.item = item;
		}
		
		/**
		 * The preferences are cast to GameSettings, so a different preferences type would throw
		 * ClassCastException.
		 */
		@Override
		public void onToggle() {
			((GameSettings)GameApp.releaseAudio().getPreferences()).setReplayPersonalMoves(item.isSelected());
		}
	}
