/*
 * Relays panel messages to the ScreenPanel's sink, read at each call; a message is dropped while
 * the sink is null.
 */
package com.elvovex.lib.account.avatar;

class SinkForwarder implements PanelMessageListener {

    final ScreenPanel screen;

	SinkForwarder(ScreenPanel screen) {
		this.screen = screen;
	}
	
	@Override
	public void onMessage(String message) {
		if (screen.sink != null) {
			screen.sink.onMessage(message);
		}
	}

}
