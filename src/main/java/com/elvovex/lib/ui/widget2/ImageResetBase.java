package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Contract for reset widgets: hold an image and report resets to one listener.
 */
public abstract class ImageResetBase extends ViewHost {

	/**
	 * Key used to resolve the bound implementation, by default ImageResetPanel.
	 */
	public static final Key type = new ImageResetType();
	
	protected ImageResetBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Implementations keep a single listener, and a later call replaces the earlier one.
	 */
	public abstract void setResetListener(ResetListener listener);
	
	/**
	 * Sets the holder's hold image.
	 * @param image the new holder's hold image.
	 */	
	public abstract void setImage(Pict image);
	
	/**
	 * Gets the holder's hold image.
	 * @return the holder's hold image.
	 */
	public abstract Pict getImage();

}
