package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutor.core.TutorialEvent;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * Click handler for one bar button, bound to its index and tutorial event.
 */
class ButtonBarAction extends ButtonAdapter2 {

	final ButtonBarPanel panel;
	final TutorialEvent pick;
	final int index;

	ButtonBarAction(ButtonBarPanel panel, TutorialEvent pick, int index) {
		this.panel = panel;
		this.pick = pick;
		this.index = index;
	}

	@Override
	public void onClick() {
		// tutorial
		Tutorials.register(pick);
		panel.getOwner().getResources().getEffects().prepare();

		panel.getOwner().getResources().getEffects().play();
		panel.callback.pressButton(index);
	}

}
