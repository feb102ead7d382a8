/*
 * Holds a Scalable icon. It must be built with one, since the no-argument constructor always
 * throws.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.graphics.Scalable;

public class SettingsIcon {

	private Scalable icon;
	
	public SettingsIcon() {
		throw new RuntimeException("Default icon not available.");
	}
	
	public SettingsIcon(Scalable icon) {
		this.icon = icon;
	}

	public Scalable getIcon() {
		return icon;
	}
	
}
