package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.gui.component.Action;

/**
 * Runs as the pager popup's action and releases every image when auto reload is on.
 */
class ImageReloadListener implements Action {

	final ImagePagerImpl pager;
	
	ImageReloadListener(ImagePagerImpl pager) {
		this.pager = pager;
	}
	
	public void perform() {
		if (pager.autoReload && (pager.images != null)) {
			for (int i=0; i<pager.images.length; i++) {
				// Each element must be non-null or this throws.
				pager.images[i].release();
			}
		}
	}
	
}
