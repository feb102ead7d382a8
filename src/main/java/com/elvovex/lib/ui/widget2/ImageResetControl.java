package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.delegate.DelegatingView;

/**
 * A view component holding a pict element.
 */
public class ImageResetControl extends DelegatingView {

	ChangeListener listener;

	public ImageResetControl() {
		// Uses whatever implementation the resolver binds to ImageResetBase.type.
		this((ImageResetBase) DEFAULT.resolve(ImageResetBase.type));
	}

	public ImageResetControl(ImageResetBase holder) {
		this(holder, null);
	}
	
	/**
	 * The image is set before the reset listener is attached, and a null image is handed to the
	 * delegate unchanged.
	 */
	public ImageResetControl(ImageResetBase holder, Pict image) {
		super(holder);
		// set with image
		setImage(image);
		// also set the listener
		holder.setResetListener(new ImageHolderListener(this));
	}

	@Override
	public ImageResetBase getDelegate() {
		return (ImageResetBase) super.getDelegate();
	}

	/**
	 * Sets a listener notified as the holder is activated.
	 * 
	 * @param listener a listener to be notified by the holder.
	 */
	public void setListener(ChangeListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Gets the holder's hold image.
	 * @return the holder's hold image.
	 */
	public Pict getImage() {
		return getDelegate().getImage();
	}
	
	/**
	 * Sets the holder's hold image.
	 * @param image the new holder's hold image.
	 */
	public void setImage(Pict image) {
		getDelegate().setImage(image);
	}
	
}
