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

	/** Same as setName: copies the text (e.g. to the clipboard). */
	public default void copy(String text) {
		setName(text);
	}

	/** Same as setName: puts the text on the clipboard. */
	public default void setText(String text) {
		setName(text);
	}

	/** Same as setName: takes the text (e.g. a chat line copied to the clipboard). */
	public default void handle(String text) {
		setName(text);
	}
	/** Same as setDevice: puts the image on the clipboard. */
	public default void setContents(Bitmap bitmap) {
		setDevice(bitmap);
	}

}
