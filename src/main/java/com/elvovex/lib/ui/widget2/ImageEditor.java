package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.delegate.DelegatingView;

/**
 * Wraps an ImageButtonBase and passes its toggle state on to a ToggleListener.
 */
public class ImageEditor extends DelegatingView {

	ToggleListener listener;

	public ImageEditor() {
		this((ImageButtonBase) DEFAULT.resolve(ImageButtonBase.type));
	}

	public ImageEditor(ImageButtonBase holder) {
		this(holder, null);
	}
	
	/**
	 * The image is set before the state listener is attached, and null is passed through
	 * unchanged.
	 */
	public ImageEditor(ImageButtonBase holder, Pict image) {
		super(holder);
		// set with image
		setImage(image);
		// also set the listener
		holder.setStateListener(new ImageEditorListener(this));
	}

	@Override
	public ImageButtonBase getDelegate() {
		return (ImageButtonBase) super.getDelegate();
	}

	/**
	 * Sets a listener notified about state changes of the editor.
	 * 
	 * @param listener a listener to be notified about state changes.
	 */
	public void setListener(ToggleListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Sets the editor's hold image.
	 * @param image the editor's holder image.
	 */
	public void setImage(Pict image) {
		getDelegate().setImage(image);
	}
	
}
