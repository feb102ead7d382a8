package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.delegate.DelegatingView;

/**
 * A view component holding a pict element. User may click
 * on the view and select an image to load. Images are
 * not automatically scaled to fit a view. Therefore, view
 * components must have preferred fixed size.
 */
public class ImageView extends DelegatingView {

	/**
	 * Bounds for width and height of 0 up to Integer.MAX_VALUE, so any size passes the check.
	 */
	public static final SizeLimits noLimit = SizeLimits.of(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
	
	DimensionListener listener;
	/**
	 * Kept alongside the delegate's copy, but this class never reads it back.
	 */
	private boolean checkFileSize;

	public ImageView() {
		this((ImageViewBase) DEFAULT.resolve(ImageViewBase.type));
	}
	
	public ImageView(SizeLimits limit) {
		this((ImageViewBase) DEFAULT.resolve(ImageViewBase.type), limit);
	}
	
	/**
	 * Uses noLimit, so images of any size are accepted.
	 */
	public ImageView(ImageViewBase view) {
		this(view, noLimit);
	}
	
	/**
	 * Creates a view that holds an image. Verifies that the image have the right dimension.
	 * @param limit the limitations (min/max) for image bounds.
	 */
	public ImageView(ImageViewBase view, SizeLimits limit) {
		this(view, null, limit);
	}

	/**
	 * Creates a view that holds an image. Verifies that the image have the right dimension.
	 * @param image the image to show by this view.
	 * @param limit the limitations (min/max) for image bounds.
	 */
	public ImageView(ImageViewBase view, Pict image, SizeLimits limit) {
		// The limit is set before the image, the file-size check is then reset to false, and the
		// listener comes last.
		super(view);
		// first set limits
		getDelegate().setLimit(limit);
		// set with image
		setImage(image);
		// The file-size check is always off after construction, whatever was set before.
		setCheckFileSize(false);
		// also set the listener
		view.setListener(new ImageViewListener(this));
	}

	@Override
	public ImageViewBase getDelegate() {
		return (ImageViewBase) super.getDelegate();
	}

	/**
	 * Sets a listener notified as an image was loaded.
	 * 
	 * @param listener a listener to be notified about loaded images.
	 */
	public void setListener(DimensionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Gets the view's image.
	 * @return the view's image.
	 */
	public Pict getImage() {
		return getDelegate().getImage();
	}
	
	/**
	 * Sets the view's image (only works if correct dimension).
	 * @param image the image to show by this view.
	 */
	public void setImage(Pict image) {
		getDelegate().setImage(image);
	}

	/**
	 * Indicates whether the original file size is compared against the converted image; if the original is smaller, its data is used.
	 * @param checkFileSize whether or not to compare the file sizes.
	 */
	public void setCheckFileSize(boolean checkFileSize) {
		this.checkFileSize = checkFileSize;
		getDelegate().setCheckFileSize(checkFileSize);
	}

	/**
	 * Sets the file information passed on to the image selection.
	 * @param fileInfo the file information on the image.
	 */
	public void setFileInfo(Handle fileInfo) {
		getDelegate().setFileInfo(fileInfo);
	}

	/** Same as setFileInfo: the file the image selection starts from. */
	public void setImage(Handle fileInfo) {
		setFileInfo(fileInfo);
	}

	/** Same as setFileInfo. */
	public void setIcon(Handle fileInfo) {
		setFileInfo(fileInfo);
	}

	/** Same as setFileInfo. */
	public void setPicture(Handle fileInfo) {
		setFileInfo(fileInfo);
	}
	
	/**
	 * Sets the ignore-size flag passed on to the image selection.
	 * @param ignoreSize the ignore-size flag.
	 */
	public void setIgnoreSize(boolean ignoreSize) {
		getDelegate().setIgnoreSize(ignoreSize);
	}
	
}
