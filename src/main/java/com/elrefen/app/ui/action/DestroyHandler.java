/*
 * On click, passes the panel's selection at that moment to listener.disband and then calls
 * panel.onHelp; no tutorial icon is registered.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * <p>Handles clicks on the destroy button. 
 *
 */
class DestroyHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	DestroyHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		listener.disband(panel.selection);
		panel.onHelp();
	}

}
