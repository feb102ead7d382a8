/*
 * Passes the chat panel's text events to the screen's textCallback, which must already be set.
 */
package com.elvovex.lib.chat.ui2;

class ScreenTextListener implements TextListener {
	
	final ChatScreen screen;
	
	ScreenTextListener(ChatScreen scr) {
		this.screen = scr;
	}

	@Override
	public void onText(String text) {
		screen.textCallback.onText(text);
	}
}
