/*
 * Turns the reset holder's onReset into the control's onChange, doing nothing while no listener is
 * set.
 */
package com.elvovex.lib.ui.widget2;

class ImageHolderListener implements ResetListener {

	final ImageResetControl holder;
	
	ImageHolderListener(ImageResetControl holder) {
		this.holder = holder;
	}

	@Override
	public void onReset() {
		if (this.holder.listener != null) {
			this.holder.listener.onChange();
		}
	}

}
