/*
 * Copies the ambient slider position into the game settings whenever the slider changes.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.ui.widget2.ChangeListener;
import com.elvovex.lib.text.editor.field.Slider;

class AmbientSliderListener implements ChangeListener {

	final SoundSettingsPanel owner;
	final GameBoard settings;
	final Slider slider;
	
	AmbientSliderListener(SoundSettingsPanel soundSettingsPanel, GameBoard settings, Slider slider) {
		this.owner = soundSettingsPanel;
		this.settings = settings;
		this.slider = slider;
	}

	@Override
	public void onChange() {
		// The slider runs from 0 to 100, so dividing by 100 stores a fraction: 75 becomes 0.75.
		// Unlike the music and effects listeners, it passes no volume to a service.
		settings.setOffsetX(slider.getValue() / 100.0f);
	}	
	
}
