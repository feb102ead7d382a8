package com.elvovex.lib.chat.ui;

/**
 * Receives display changes from ChatController.
 */
public interface ChatDisplayListener {

	// Called when the number of chat lines changes.
	void onLineCountChanged(int lineCount);
	
	/**
	 * Takes status lines from the widget's system-message path.
	 */
	void onStatusMessage(String msg);
}
