/*
 * Adapts Button2 press changes to the owning ImageButton's StateListener.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.ButtonListener3;

class ImageButtonListener implements ButtonListener3 {
	
	final ImageButton button;
	
	ImageButtonListener(ImageButton button) {
		this.button = button;
	};
	
	/**
	 * A false value is a release; inside becomes the argument to onToggle.
	 */
	public void onPressChange(boolean value, boolean inside) {
		if (!value) {
			// mouse up
			button.stateListener.onToggle(inside);
		}
	}

	public void onCancel() {
		// ignore
	}
	
}
