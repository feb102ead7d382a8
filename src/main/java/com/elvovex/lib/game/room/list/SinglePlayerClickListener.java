/*
 * Button action for SinglePlayerPanel that forwards a click to the panel's navListener, which must
 * be set beforehand.
 */
package com.elvovex.lib.game.room.list;

class SinglePlayerClickListener extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {

	final SinglePlayerPanel panel;
	
	SinglePlayerClickListener(SinglePlayerPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		panel.navListener.onNavigate();
	}
	
}
