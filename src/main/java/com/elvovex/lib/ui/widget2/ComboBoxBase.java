package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * A combo-box showing a text.
 */
public abstract class ComboBoxBase extends ViewHost {
	/**
	 * Shared key; every combo box peer returns this instance.
	 */
	public final static Key FACTORY = new ComboBoxFactory();

	
	protected ComboBoxBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Sets the text in the combo-box.
	 */
	public abstract void setText(CharSequence text);

}
