/*
 * Edit-button action that forwards each run to the panel's current callback.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget2.ActionCallback;

class PlanEditorSaveAction implements ActionCallback {
	
	final PlanEditorPanel owner;

	PlanEditorSaveAction(PlanEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.callback.onAction();
	}
	
}
