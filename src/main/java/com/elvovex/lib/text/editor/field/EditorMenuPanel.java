/*
 * A column layout for the editor popup. It passes every key and mouse event to the base layout,
 * but always reports the event as consumed, so no event goes on past this panel.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.common.ui.ColumnLayout;
import com.elvovex.lib.boot.input.Measured;

class EditorMenuPanel extends ColumnLayout {
	
	final TextEditor editor;

	EditorMenuPanel(TextEditor editor, int presumedDpi) {
		super(presumedDpi);
		this.editor = editor;
	}
	
	@Override
	public boolean handleKey(boolean press, boolean release, int x, int y) {
		super.handleKey(press, release, x, y);
		
		// always consumed
		return true;
	}

	@Override
	public boolean handleMouse(int device, boolean press, float factor, int x, int y, Measured measure) {
		// always consumed
		super.handleMouse(device, press, factor, x, y, measure);
		return true;
	}
}
