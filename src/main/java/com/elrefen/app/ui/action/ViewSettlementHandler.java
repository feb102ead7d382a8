/*
 * Handles the view-settlement button: registers the VIEW_SETTLEMENT icon with Tutorials, passes
 * the panel's selection as it is at click time to listener.viewSettlement, then calls
 * panel.onHelp.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * <p>Handles clicks on the view settlement button. 
 *
 */
class ViewSettlementHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	ViewSettlementHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.VIEW_SETTLEMENT);
		listener.viewSettlement(panel.selection);
		panel.onHelp();
	}

}
