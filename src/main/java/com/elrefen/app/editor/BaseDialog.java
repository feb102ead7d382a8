package com.elrefen.app.editor;

import com.elvovex.lib.ui.select.SingleSelect;

/**
 * Common base for the editor's modal dialogs; the title goes straight to the single-select frame.
 */
public abstract class BaseDialog extends SingleSelect {
	
	protected BaseDialog(CharSequence title) {
		super(title);
	}

	/** Closes the dialog, back to the editor; same as close(). */
	public void goBack() {
		close();
	}
	
}
