/*
 * Button listener that forwards each click to the owning panel's host as onFinish.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class AcceptClickListener extends ButtonAdapter2 {

	final TurnPanel panel;
	
	AcceptClickListener(TurnPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.host.onFinish();
	}

}
