/*
 * On click, hands the panel's selection, read at click time, to listener.moveNoEngage and then
 * calls panel.onHelp; no tutorial icon is registered.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * <p>Handles clicks on the move without engaging button. 
 */
class MoveNoEngageHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	MoveNoEngageHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		listener.moveNoEngage(panel.selection);
		panel.onHelp();
	}

}
