/*
 * Rebuilds the ballot dialog's lists before adding it to the screen, so each opening shows current
 * votes. VotePanel creates both the dialog and this listener only when built with open set to
 * false.
 */
package com.elrefen.app.ui.ballot;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class ShowDetailsListener extends ButtonAdapter2 {

	final VotePanel panel;
	ShowDetailsListener(VotePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.detailsDialog.refresh();
		Ui.getScreen().addFrame(panel.detailsDialog);
	}
}
