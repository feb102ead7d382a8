/*
 * Turns a click into an attack-position command on the panel's selection, read at click time, then
 * calls panel.onHelp; no tutorial icon is registered here.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * <p>Handles clicks on the attack position button. 
 *
 */
class AttackPositionHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	AttackPositionHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		listener.attackPosition(panel.selection);
		panel.onHelp();
	}

}
