/*
 * Passes text events from the chat screen controller to the owning panel's listener, and drops
 * them while no listener is set.
 */
package com.elvovex.lib.chat.ui2;

class ChatBoxListener implements TextCallback {
	
	final ChatBoxPanel box;
	
	ChatBoxListener(ChatBoxPanel b) {
		this.box = b;
	}
	
	@Override
	public void onText(String name) {
		if (box.listener != null) {
			box.listener.onText(name);
		}
	}
}
