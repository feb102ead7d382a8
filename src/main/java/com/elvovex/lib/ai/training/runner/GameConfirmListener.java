/*
 * Answer handler for a confirmation dialog: the first option refreshes the context of the parent's
 * editor, while cancel and any other option do nothing.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.common.ui.Callback;

class GameConfirmListener implements Callback {

	final ExitEditorAction parent;

	GameConfirmListener(ExitEditorAction parent) {
		this.parent = parent;
	}

	@Override
	public void onCancel() {
		// nothing
	}

	@Override
	public void onSelect(int option) {
		if (option == 0) {
			// first option confirmed
			parent.editor.context.refresh();
		} else {
			// nothing
		}
	}

}
