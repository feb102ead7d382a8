/*
 * Re-enables and highlights the Apply button (index 0) whenever the event chooser fires this
 * trigger.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.core.gui.element.type.ButtonState;

class TemplateResetListener implements Trigger {

	final GameTemplateEditor editor;
	
	TemplateResetListener(GameTemplateEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public void perform() {
		editor.dialog.setItemState(0, ButtonState.ENABLED_HIGHLIGHTED);
	}

}
