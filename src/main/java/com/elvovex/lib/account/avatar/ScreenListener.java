/*
 * Forwards label text from the game view to the screen's current listener.
 */
package com.elvovex.lib.account.avatar;

class ScreenListener implements LabelListener {

	final GameScreen screen;
	
	ScreenListener(GameScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onLabel(String text) {
		if (screen.listener != null) {
			screen.listener.onMessage(text);
		}
	}
}
