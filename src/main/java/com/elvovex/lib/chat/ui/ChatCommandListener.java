/*
 * Callback pair a chat widget uses to send input and report notices.
 */
package com.elvovex.lib.chat.ui;

public interface ChatCommandListener {

	void sendMessage(String message);
	
	void printSystemMessage(String message);
}
