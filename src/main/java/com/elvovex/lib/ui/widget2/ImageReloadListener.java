/*
 * Popup panel update hook that releases the pager's images.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.ui.select.Updatable;

class ImageReloadListener implements Updatable {

	final ImagePagerImpl pager;
	
	ImageReloadListener(ImagePagerImpl pager) {
		this.pager = pager;
	}
	
	@Override
	public void update() {
		// Nothing happens while auto-reload is off or no array is set; index and the shown
		// drawable stay as they are.
		if (pager.autoReload && (pager.images != null)) {
			for (int i=0; i<pager.images.length; i++) {
				pager.images[i].release();
			}
		}
	}
	
}
