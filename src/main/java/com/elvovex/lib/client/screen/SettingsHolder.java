/*
 * Static holder for the current Components and two MusicPlayer instances. getCurrent returns null
 * until package code calls setCurrent, and clearCurrent resets it to null.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.boot.app.config.core.Tagged;
import com.elvovex.lib.daemon.Components;

/**
 * Singleton has reference to the user's settings.
 */
public final class SettingsHolder implements Tagged {
	
	// data members
	
	private static Components current;
	
	// settings
	
	static MusicPlayer settings;
	private static MusicPlayer defaultSettings;

	static {
		current = null;

		settings = new MusicPlayer();
		defaultSettings = new MusicPlayer(true);
	}
	
	public static Components getCurrent() {
		return current;
	}
	
	static void setCurrent(Components current) {
		SettingsHolder.current = current;
	}
	
	static void clearCurrent() {
		setCurrent(null);
	}

	public static MusicPlayer getSettings() {
		// When settings has been set to null, the default player, built with true, is returned
		// instead.
		return (settings != null) ? settings : defaultSettings;
	}

}
