/*
 * Relays template editor results to the dialog's callback; events are dropped while no callback is
 * set.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Player;

class GameEditorDialogListener implements TemplateEditorListener {

	final GameEditorDialog dialog;
	
	GameEditorDialogListener(GameEditorDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onApply(Player event) {
		// Read on each event, so a callback set after construction is still used.
		if (dialog.listener != null) {
			dialog.listener.onApply(event);
		}
	}

	@Override
	public void onDelete(Player event) {
		if (dialog.listener != null) {
			dialog.listener.onDelete(event);
		}
	}
}
