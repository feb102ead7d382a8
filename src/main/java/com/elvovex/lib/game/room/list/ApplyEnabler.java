/*
 * Set as the room panel's binding in RoomEditor; each call re-enables and highlights the Apply
 * button.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class ApplyEnabler implements Callback {
	
	final RoomEditor editor;	
	
	ApplyEnabler(RoomEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void perform() {
		// now we can apply
		this.editor.buttonBar.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);		
	}

}
