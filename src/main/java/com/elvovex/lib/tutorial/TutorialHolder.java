package com.elvovex.lib.tutorial;

import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Holds the icon shown on the tutorial buttons.
 * 
 */
public class TutorialHolder {

	private Scalable icon;
	
	public TutorialHolder() {
		// Every holder needs an explicit icon; the no-argument form always throws.
		throw new RuntimeException("Default icon not available.");
	}
	
	public TutorialHolder(Scalable icon) {
		this.icon = icon;
	}
	
	public Scalable getIcon() {
		return icon;
	}

}
