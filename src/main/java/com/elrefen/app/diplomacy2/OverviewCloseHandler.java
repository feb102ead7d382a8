/*
 * On close, clears the popup field of the PageHost it was built with.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.ActionCallback;

class OverviewCloseHandler implements ActionCallback {

	final PageHost owner;
	
	OverviewCloseHandler(PageHost owner) {
		this.owner = owner;
	}

	@Override
	public void onClose() {
		owner.popup = null;
	}
	
}
