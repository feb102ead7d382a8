/*
 * On click, passes the panel's selection as it is at that moment to listener.markDone, then calls
 * panel.onHelp.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class MarkDoneHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	MarkDoneHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		listener.markDone(panel.selection);
		panel.onHelp();
	}

}
