package com.elvovex.lib.boot.plaf.impl.desktop.theme;

/**
 * Stand-in for the desktop backend's window theme, which is not part of this (Android) build: it
 * only records whether the themed look is switched on.
 */
public final class Theme {

	private static volatile boolean enabled;

	private Theme() {
	}

	/** Switches the themed look on or off for the whole app. */
	public static void setEnabled(boolean enabled) {
		Theme.enabled = enabled;
	}

}
