package com.elvovex.lib.text.editor.field;

/**
 * Notified with true on press and false on a completed click; an abandoned press gets onCancel.
 */
public interface ButtonPressListener {

	// NOTE: a press really covers "clicked" plus "pressed" changes...
	// this is confusing
	public void onPressedChanged(boolean pushed);
	
	public void onCancel();

	
}
