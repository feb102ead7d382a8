package com.elvovex.lib.chat.ui2;

/**
 * Receives text events passed on by a ChatPanel.
 */
public interface TextListener {
	
	public void onText(String name);
	
}
