/*
 * Click handler for one tutorial button: reports its step through the owner's stepCallback, which
 * must already be set, then closes the dialog.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class StepAction extends ButtonAdapter2 {
	final IntroductionTutorial owner;
	final StepId step;
	StepAction(IntroductionTutorial owner, StepId step) {
		super();
		this.owner = owner;
		this.step = step;
	}

	@Override
	public void onClick() {
		owner.stepCallback.onScreenStep(step);
		owner.content.close();
	}
}
