package com.elvovex.lib.boot.config;

import com.elvovex.lib.boot.graphics.Bitmap;

/**
 * Interface for a property.
 */
public interface Property {
	
	/**
	 * Null when no holder is set, or when the holder does not carry a name.
	 */
	public String getName();
	
	public Holder getHolder();
	
	/**
	 * Replaces the holder, so a name and a device cannot be held at the same time.
	 */
	public void setHolder(Holder holder);
	
	/** Sets the device bitmap (or clears it using setHolder(null)). */
	public void setDevice(Bitmap bitmap);
	
	public void setName(String name);

	/** Same as setName: sets the text (e.g. of the clipboard). */
	public default void setContents(String contents) {
		setName(contents);
	}

}
