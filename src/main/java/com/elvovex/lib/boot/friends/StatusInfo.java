package com.elvovex.lib.boot.friends;

/**
 * Status information to be used for display.
 * 
 */
public final class StatusInfo {

	/**
	 * Display text. There are no setters here, so values stay as constructed.
	 */
	private String text;
	private boolean enabled;
	
	public String getText() {
		return text;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
}
