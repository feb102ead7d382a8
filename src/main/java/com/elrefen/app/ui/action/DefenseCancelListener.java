/*
 * Cancel-button handler for the defense dialog: it records the defense tutorial step, closes the
 * panel, then reports cancellation to the callback.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class DefenseCancelListener extends ButtonAdapter2 {
	
	final DefensePanel panel;
	final DefenseCallback callback;

	DefenseCancelListener(DefensePanel panel, DefenseCallback callback) {
		this.panel = panel;
		this.callback = callback;
	}
	
	@Override
	public void onClick() {
		// register to tutorial
		Tutorials.register(ActionIcon.DEFENSE_STEP);
		
		// The panel is closed first, so the callback runs only after close() has returned.
		panel.close();
		callback.onCancel();
	}
	
}
