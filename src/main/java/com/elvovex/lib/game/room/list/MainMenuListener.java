/*
 * Callback for navigation requests; SinglePlayerPanel's button click calls onNavigate.
 */
package com.elvovex.lib.game.room.list;

public interface MainMenuListener {
	
	void onNavigate();
	
}
