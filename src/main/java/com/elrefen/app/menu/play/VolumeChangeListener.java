/*
 * Drop-down listener that turns the selected index into a float and stores it in the game
 * settings.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.DropDownListener;

class VolumeChangeListener  implements DropDownListener {
	
	final SettingsPage menu;
	final DropDownList slider;
	
	VolumeChangeListener(SettingsPage menu, DropDownList slider) {
		this.menu = menu;
		this.slider = slider;
	}

	@Override
	public void onChanged() {
		// first entry maps to 0.5, each further entry adds 0.1
		float volume = (slider.getSelectedIndex() + 5) / 10.0f;
		GameSettings resources = (GameSettings) GameApp.getInstance().loadResources();
		// The value is saved as the event speed, so index 5 gives (5 + 5) / 10.0 = 1.0 and index
		// 10 gives 1.5.
		resources.setEventSpeed(volume);
	}

}
