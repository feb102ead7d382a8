/*
 * Button listener that deactivates the panel's host through setActive(false) on each click.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class HideButtonListener extends ButtonAdapter2 {
	final TurnPanel panel;
	
	HideButtonListener(TurnPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.host.setActive(false);
	}

}
