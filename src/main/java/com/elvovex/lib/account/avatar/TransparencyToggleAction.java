/*
 * Follows the option toggle. When it is selected, the action sets the show-moves flag and scales
 * the display by the GameBoard's getRotation value taken as a percentage. When it is cleared, the
 * action unsets the flag and removes the scale.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.display.ScaleByFactor;
import com.elvovex.lib.b.b.b.login.GameBoard;

class TransparencyToggleAction extends ToggleButtonAdapter {
	
	final SettingsPanel panel;
	final ToggleButton3 option;
	final GameBoard settings;
	
	TransparencyToggleAction(SettingsPanel panel, ToggleButton3 option, GameBoard settings) {
		this.panel = panel;
		this.option = option;
		this.settings = settings;
	}

	@Override
	public void onToggle() {
		if (option.isSelected()) {
			// A stored value of 75 gives a factor of 0.75, since the division is done in float.
			settings.setShowMoves(true);
			
			// update view
			Services.getSettings().getDisplay().setScale(new ScaleByFactor(settings.getRotation() / 100f));
			
		} else {
			// The cast picks the ScaleByFactor overload of setScale for the null argument.
			settings.setShowMoves(false);
			
			// update view
			Services.getSettings().getDisplay().setScale((ScaleByFactor)null);
		}
	}

}
