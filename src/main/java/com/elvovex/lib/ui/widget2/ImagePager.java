/*
 * Presenter for an image pager. Each constructor either resolves or receives an ImagePagerBase,
 * passes it to the superclass and hands it the images at once. The static create methods also set
 * auto-reload and show the pager.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class ImagePager extends Presenter {

	@Override
	public Painter getRegistry() {
		return getPager();
	}

	public ImagePager(Pict... images) {
		this((ImagePagerBase)DelegatingView.DEFAULT.resolve(ImagePagerBase.type), images);
	}
	
	public ImagePager(ImagePagerBase pager, Pict... images) {
		super(pager);
		getPager().setImages(images);
	}

	/**
	 * Varargs shortcut that leaves auto-reload off.
	 */
	public static ImagePager create(Pict... images) {
		return create(images, false);
	}
	
	public static ImagePager create(Pict[] images, boolean autoReload) {
		ImagePager pager = new ImagePager(images);
		pager.setAutoReload(autoReload);
		pager.show();
		return pager;
	}
	
	public ImagePagerBase getPager() {
		return (ImagePagerBase)super.getRegistry();
	}
	
	public void setAutoReload(boolean autoReload) {
		getPager().setAutoReload(autoReload);
	}
	
}
