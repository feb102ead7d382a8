/*
 * Keeps the music volume in step with its slider.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.widget2.ChangeListener;
import com.elvovex.lib.text.editor.field.Slider;

class MusicSliderListener implements ChangeListener {

	final SoundSettingsPanel owner;
	final GameBoard settings;
	final Slider slider;
	
	MusicSliderListener(SoundSettingsPanel soundSettingsPanel, GameBoard settings, Slider slider) {
		this.owner = soundSettingsPanel;
		this.settings = settings;
		this.slider = slider;
	}

	@Override
	public void onChange() {
		// Stores the slider value divided by 100, then reads it back to set the music volume, so
		// the settings and the player hold the same value. A slider at 40 gives 0.4 for both.
		settings.setOffsetY(slider.getValue() / 100.0f);
		Services.getStorage().getMusic().setVolume(settings.getOffsetY());
	}	
	
}
