package com.elvovex.lib.event.editor;

/**
 * Callback raised by a game editor when its input changes.
 */
public interface GameEditorListener {

	/** Notifies of any change. */
	public void onChange();
	
}
