package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Presents a text in a text area.
 */
public abstract class TextAreaBase extends ViewHost {
	/**
	 * One shared key per widget type; peers report this same instance from getKey.
	 */
	public final static Key FACTORY = new TextAreaFactory();

	
	protected TextAreaBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Sets the text in the text editor.
	 */
	public abstract void setText(CharSequence text);

}
