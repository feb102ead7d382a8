/*
 * Abstract pager view registered under a shared type key; implementations receive the images to
 * page through and an auto-reload flag.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class ImagePagerBase extends Painter {
	public static final Key type = new ImagePagerType();
	
    protected ImagePagerBase(Resolver registry) {
		super(registry);
	}
	
	public abstract void setAutoReload(boolean value);
    public abstract void setImages(Pict... images);
}
