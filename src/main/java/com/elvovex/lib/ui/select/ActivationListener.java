package com.elvovex.lib.ui.select;

import com.elvovex.lib.view.layout.SwitchListener;

/**
 * Tells the BasePanel that its switch layout has finished bringing in a page.
 */
class ActivationListener implements SwitchListener {

	final BasePanel owner;

	ActivationListener(BasePanel owner) {
		this.owner = owner;
	}

	/**
	 * Only a finished switch that leaves a page showing makes the panel ready.
	 */
	@Override
	public void onStateChanged(boolean history) {
		if (history) owner.onReady();
	}

}
