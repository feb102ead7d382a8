/*
 * Button listener that reactivates the panel's host through setActive(true) on each click.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ShowButtonListener extends ButtonAdapter2 {
	final TurnPanel panel;
	
	ShowButtonListener(TurnPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.host.setActive(true);
	}
}
