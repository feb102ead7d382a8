/*
 * Abstract image button host: a shared type key under which implementations are bound and
 * resolved, plus setters for the release listener and the picture.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class ImageButtonBase extends ViewHost {
	public static final Key type = new ImageButtonType();
	
	protected ImageButtonBase(Resolver registry) {
		super(registry);
	}
	
	public abstract void setStateListener(StateListener listener);
    public abstract void setImage(Pict image);
}
