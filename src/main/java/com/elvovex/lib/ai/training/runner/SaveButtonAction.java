/*
 * Requests a save of the current training state. Save stays disabled and saveRequested stays set
 * under the panel lock until ResetButtonsTask or CompletionTask clears them.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class SaveButtonAction extends ButtonAdapter2 {
	
	final TrainingRunnerPanel owner;
	
	SaveButtonAction(TrainingRunnerPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick() {
		owner.saveButton.setState(ButtonState.DISABLED);
		synchronized (owner.lock) {
			owner.saveRequested = true;
		}
	}
}
