/*
 * Events from GamePanel: the center button, the options menu closing and the title bar.
 */
package com.elvovex.lib.ai.training.runner;

public interface GameListener {
	
	public void centerView();
	
	public void refresh();
	
	public void leave();
	
}
