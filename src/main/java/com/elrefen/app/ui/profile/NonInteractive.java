package com.elrefen.app.ui.profile;

import com.elvovex.lib.text.editor.field.LineEditor;

/**
 * A line editor that always stays on a single line.
 */
public class NonInteractive extends LineEditor {
	
	@Override
	protected boolean isMultiLine() {
		return false;
	}
	
}
