/*
 * Abstract release editor resolved through its static key; ReleaseView drives it by pushing a
 * picture, a hue, a title, a text and an action listener into it.
 */
package com.elvovex.lib.about.ui;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class ReleaseEditorBase extends ViewHost {
	
	public static final Key provider = new ReleaseEditorBaseProvider();
	
	protected ReleaseEditorBase(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setHue(int rgb);
	
	public abstract void resolve(Picture content);
	
	public abstract void setListener(ReleaseListener listener);
	
	public abstract void setTitle(CharSequence title);
	
	public abstract void setText(CharSequence text);
	
}
