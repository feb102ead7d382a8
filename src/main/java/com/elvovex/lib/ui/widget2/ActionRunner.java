/*
 * Adapts Button2's click callback to a TapListener: each onClick runs the listener that was given
 * to setListener.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ActionRunner extends ButtonAdapter2 {

	final ActionButtonImpl owner;
	final TapListener callback;

	ActionRunner(ActionButtonImpl owner, TapListener callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		callback.run();
	}
	
	
}
