package com.elvovex.lib.boot.app;

/**
 * Lifecycle callbacks of a program.
 */
public interface Lifecycle {
	
	/**
	 * Program runs init() and starts the UI here; SceneManager then stops every scene.
	 */
	public void stop();
	public void resume();
	public void update();
	public void suspend();
	public void dispose();
	
	
}
