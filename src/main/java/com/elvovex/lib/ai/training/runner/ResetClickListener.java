/*
 * Button listener that calls the panel host's onStart on every click.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ResetClickListener extends ButtonAdapter2 {
	final TurnPanel panel;
	
	ResetClickListener(TurnPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.host.onStart();
	}
}
