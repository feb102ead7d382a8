package com.elvovex.lib.chat.ui2;

/**
 * Receives text events from rows of a chat controller.
 */
public interface TextReceiver {
	void onText(String name);
}
