/*
 * Keeps the sound-effects volume in step with its slider.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.widget2.ChangeListener;
import com.elvovex.lib.text.editor.field.Slider;

class SoundFxSliderListener implements ChangeListener {

	final SoundSettingsPanel owner;
	final GameBoard settings;
	final Slider slider;
	
	SoundFxSliderListener(SoundSettingsPanel soundSettingsPanel, GameBoard settings, Slider slider) {
		this.owner = soundSettingsPanel;
		this.settings = settings;
		this.slider = slider;
	}

	@Override
	public void onChange() {
		// Stores the slider value divided by 100 as the settings scale, then passes that stored
		// value to the effects player. A slider at 100 gives a scale of 1.0.
		settings.setScale(slider.getValue() / 100.0f);
		Services.getStorage().getEffects().setVolume(settings.getScale());
	}
	
}
