package com.elvovex.lib.chat.ui2;

/**
 * Receives text events passed on by a ChatBoxPanel.
 */
public interface TextHandler {
	
	public void onText(String name);
	
}
