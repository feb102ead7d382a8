package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Base action button allows for a listener to run on each tap.
 */
public abstract class ActionButtonBase extends ViewHost {
	/**
	 * Shared key; every action button peer returns this instance.
	 */
	public final static Key FACTORY = new ActionButtonFactory();


	protected ActionButtonBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Implementations replace any earlier listener.
	 */
	public abstract void setListener(TapListener listener);
	
	/**
	 * Implementations retint the button to the colour's RGB value.
	 */
	public abstract void setColor(ButtonColor color);
	
	/**
	 * Implementations swap between the plain image and the animated one.
	 */
	public abstract void setHighlighted(boolean highlight);

}
