/*
 * Relays an award selection from the editor to the PageLoader's current listener, and drops it
 * when none is set.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.award.Asset;

class PageLoaderListener implements AwardSelectListener {

	final PageLoader loader;
	
	PageLoaderListener(PageLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onAwardSelected(Asset asset) {
		// notify owner
		if (loader.listener != null) {
			loader.listener.onAwardSelected(asset);
		}
	}
}
