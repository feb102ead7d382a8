/*
 * Forwards the delegate's toggle events to the editor's ToggleListener as onSelect, skipping them
 * while none is set.
 */
package com.elvovex.lib.ui.widget2;

class ImageEditorListener implements StateListener {

	final ImageEditor editor;

	ImageEditorListener(ImageEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onToggle(boolean visible) {
		if (this.editor.listener != null) {
			this.editor.listener.onSelect(visible);
		}
	}

}
