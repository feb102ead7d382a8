package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Contract for image selection views; the bound default is ImageViewPanel.
 */
public abstract class ImageViewBase extends ViewHost {

	public static final Key type = new ImageViewType();

	/**
	 * The same key under the name some callers use.
	 */
	public static final Key KEY = type;
	
	protected ImageViewBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Set the limitation (min/max) for the loading of images.
	 * @param limit the limitations (min/max) for image bounds.
	 */
	public abstract void setLimit(SizeLimits limit); 
	
	/**
	 * Set an event listener.
	 * @param listener an event listener to be notified as an image is completely loaded and processed.
	 */
	public abstract void setListener(ImageLoadCallback listener);

	/**
	 * Sets the view's image (only works if correct dimension).
	 * @param image the image to show by this view.
	 */
	public abstract void setImage(Pict image);

	/**
	 * Sets the file information passed on to the image selection.
	 * @param fileInfo the file information on the image.
	 */
	public abstract void setFileInfo(Handle fileInfo);
	
	/**
	 * Indicates whether the original file size is compared against the converted image; if the original is smaller, its data is used.
	 * @param checkFileSize whether or not to compare the file sizes.
	 */
	public abstract void setCheckFileSize(boolean checkFileSize);

	/**
	 * Sets the ignore-size flag passed on to the image selection.
	 * @param ignoreSize the ignore-size flag.
	 */
	public abstract void setIgnoreSize(boolean ignoreSize);
	
	/**
	 * Gets the view's image.
	 */
	public abstract Pict getImage();
	
}
