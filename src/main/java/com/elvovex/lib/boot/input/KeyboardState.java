package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.app.config.core.Tagged;

/**
 * Shortcut to configure the default keyboard (on/offscreen).
 */
public final class KeyboardState implements Tagged {

	
	// attributes
	
	/**
	 * Specifies if keyboard enabled.
	 */
	private static boolean hardwareEnabled = false;
	
	/**
	 * Specifies if on-screen keyboard enabled if not hardware keyboard, i.e. on mobile device.
	 */
	private static boolean onscreenEnabled = false;

	
	// methods
	
	public static boolean isHardwareEnabled() {
		// Static, so the setting is shared process-wide by all keyboards.
		return KeyboardState.hardwareEnabled;
	}
	

	public static void setHardwareEnabled(boolean b) {
		// Not synchronized; a write from another thread may not be seen at once.
		KeyboardState.hardwareEnabled = b;
	}

	
	public static boolean isOnscreenEnabled() {
		return KeyboardState.onscreenEnabled;
	}
	

	public static void setOnscreenEnabled(boolean b) {
		KeyboardState.onscreenEnabled = b;
	}

}
