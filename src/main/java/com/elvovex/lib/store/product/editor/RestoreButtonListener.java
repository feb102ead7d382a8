/*
 * Restore button handler that starts RestoreFlow with the screen's context, read at click time,
 * and ignores the outcome.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RestoreButtonListener extends ButtonAdapter2 {

	final RestorePurchasesScreen screen;

	RestoreButtonListener(RestorePurchasesScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onClick() {
		RestoreFlow.start(screen.context, new RestoreNoOpListener(this));
	}

}
