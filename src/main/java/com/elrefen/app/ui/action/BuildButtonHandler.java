/*
 * Passes the panel's selection, read at click time, to the listener's build call when clicked,
 * then calls panel.onHelp; no tutorial icon is registered.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * <p>Handles clicks on the build button. 
 *
 */
class BuildButtonHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	BuildButtonHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		listener.build(panel.selection);
		panel.onHelp();
	}

}
