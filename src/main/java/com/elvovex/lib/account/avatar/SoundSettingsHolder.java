package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Wraps the sound settings view and applies the given settings to it.
 */
public class SoundSettingsHolder extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getSettings();
	}

	public SoundSettingsHolder() {
		// Resolves the sound settings view through the app-wide resolver; the cast fails if the
		// binding returns something that is not a SoundSettings.
		this((SoundSettings)DelegatingView.RESOLVER.resolve(SoundSettings.FACTORY));
	}

	public SoundSettingsHolder(GameBoard settings) {
		this((SoundSettings)DelegatingView.RESOLVER.resolve(SoundSettings.FACTORY), settings);
	}

	public SoundSettingsHolder(SoundSettings soundSettings) {
		// Passes null settings; SoundSettingsPanel.applySettings then adds no rows.
		this(soundSettings, null);
	}

	/**
	 * The delegate must be bound by super before applySettings, since getSettings reads it back
	 * from the parent.
	 */
	public SoundSettingsHolder(SoundSettings soundSettings, GameBoard settings) {
		// bind our view (sound menu)
		super(soundSettings);
		
		// apply the settings
		applySettings(settings);
	}

	public SoundSettings getSettings() {
		return (SoundSettings)super.getDelegate();
	}
	
	public void applySettings(GameBoard settings) {
		// apply settings for sound options dialog
		getSettings().applySettings(settings);
	}
	
}
