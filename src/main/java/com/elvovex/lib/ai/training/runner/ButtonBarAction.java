/*
 * Click handler for one button of a ButtonBarPanel: it registers the button's tutorial key, stops
 * and then plays the owner's effects, and passes this button's index to the panel's callback.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutor.core.ArgumentKey;
import com.elvovex.lib.tutorial.Tutorials;

class ButtonBarAction extends ButtonAdapter2 {

	final ButtonBarPanel panel;
	final ArgumentKey pick;
	final int index;

	ButtonBarAction(ButtonBarPanel panel, ArgumentKey pick, int index) {
		this.panel = panel;
		this.pick = pick;
		this.index = index;
	}

	@Override
	public void onClick() {
		// tutorial
		Tutorials.register(pick);
		panel.getOwner().getResources().getEffects().stop();

		panel.getOwner().getResources().getEffects().play();
		panel.callback.pressButton(index);
	}

}
