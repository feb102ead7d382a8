/*
 * Holds a Scalable; only the one-argument constructor builds an instance, since the no-argument
 * one always throws.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.graphics.Scalable;

public class Icons {
	
	private Scalable icons;
	
	public Icons() {
		throw new RuntimeException("Default icons not available.");
	}
	
	public Icons(Scalable icons) {
		this.icons = icons;
	}
	
	public Scalable getIcons() {
		return icons;
	}

}
