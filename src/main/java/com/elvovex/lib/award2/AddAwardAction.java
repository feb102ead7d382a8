/*
 * Starts the award page loader with a callback that appends whichever award the user picks to this
 * panel's list.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.ui.widget2.ActionCallback;

class AddAwardAction implements ActionCallback {

	final AwardsPanel panel;
	
	AddAwardAction(AwardsPanel awardsView) {
		this.panel = awardsView;
	}
	
	@Override
	public void run() {
		PageLoader.startLoading(new AddAwardCallback(this), panel.context);
	}

}
