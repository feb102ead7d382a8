/*
 * Accepted audio kinds, where ANY passes either header check; TYPES caches one values() array.
 */
package com.elvovex.lib.ui.widget2;

public enum AudioType {
	
	ANY, MP3, WAV;
	
	private static final AudioType[] TYPES = values();

}
