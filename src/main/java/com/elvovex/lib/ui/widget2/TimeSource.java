package com.elvovex.lib.ui.widget2;

/**
 * Source of a time value in milliseconds.
 */
public interface TimeSource {
	
	/**
	 * Get the time of the source in milliseconds; {@code Long.MAX_VALUE} stands for unlimited.
	 */
	public long getPosition();

}
