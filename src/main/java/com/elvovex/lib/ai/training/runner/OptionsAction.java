/*
 * Options button handler that opens the join panel's options menu box.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OptionsAction extends ButtonAdapter2 {

	final JoinGamePanel panel;

	public OptionsAction(JoinGamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.optionsBox.open();
	}

}
