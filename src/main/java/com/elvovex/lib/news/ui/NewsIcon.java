package com.elvovex.lib.news.ui;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.media.Picture;

/**
 * The default icon to be used for news entries.
 */
public class NewsIcon {

	private Picture icon;

	/**
	 * Uses the given scalable icon.
	 * @param scalable the icon to be used.
	 */	
	public NewsIcon(Scalable scalable) {
		// The scalable is stored as the icon, so it must be usable as a Picture.
		this.icon = scalable;
	}
	
	/**
	 * Not supported: there is no default icon.
	 */
	public NewsIcon() {
		// Always throws, so a caller must pass a scalable.
		throw new RuntimeException("Default icon not available.");
	}
	
	/**
	 * Returns the icon.
	 */
	public Picture getIcon() {
		return icon;
	}
	
}
