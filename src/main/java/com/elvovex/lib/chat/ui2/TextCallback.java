package com.elvovex.lib.chat.ui2;

/**
 * Receives text events reported by the chat screen.
 */
public interface TextCallback {
	public void onText(String name);
}
