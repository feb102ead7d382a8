/*
 * Passes row text events from the controller to the owning ChatPanel's listener, and ignores them
 * while none is set.
 */
package com.elvovex.lib.chat.ui2;

class ChatPanelListener implements TextReceiver {
	
	final ChatPanel panel;
	
	ChatPanelListener(ChatPanel p) {
		this.panel = p;
	}
	
	@Override
	public void onText(String name) {
		if (panel.listener != null) {
			panel.listener.onText(name);
		}
	}
}
