package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * Records the close for the tutorial and then passes it on to the build listener.
 */
class BuildDialogCloser implements RelationPanelListener {

	final BuildRequestListener listener;

	BuildDialogCloser(BuildRequestListener listener) {
		this.listener = listener;
	}
	
	/** User closed the dialog. */
	@Override
	public void onClose() {
		// the dialog is closing
		Tutorials.register(ActionIcon.DIALOG_CLOSE);

		// pass along
		listener.onClose();
	}
}
