/*
 * Confirm-button handler for the defense dialog: it records the defense tutorial step, closes the
 * panel and passes the panel's selected unit to onDefend.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class DefenseConfirmListener extends ButtonAdapter2 {
	
	final DefensePanel panel;
	final DefenseCallback callback;

	DefenseConfirmListener(DefensePanel panel, DefenseCallback callback) {
		this.panel = panel;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		// register to tutorial
		Tutorials.register(ActionIcon.DEFENSE_STEP);
		
		panel.close();
		// city is read after close() returns, so the callback gets the panel's selection as it
		// stands at that point.
		callback.onDefend(panel.city);
	}
	
}
