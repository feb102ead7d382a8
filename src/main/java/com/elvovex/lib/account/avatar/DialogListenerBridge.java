/*
 * Passes each message from the game screen on to the listener that the peer holds at that moment.
 */
package com.elvovex.lib.account.avatar;

class DialogListenerBridge implements PanelMessageListener {
	
	final DefaultPanelPeer peer;
	
	DialogListenerBridge(DefaultPanelPeer peer) {
		this.peer = peer;
	}
	
	@Override
	public void onMessage(String text) {
		peer.listener.onMessage(text);
	}
	
}
