package com.elvovex.lib.ai.training.runner;

/**
 * Every menu scene must release its own graphics in dispose.
 */
public abstract class MenuSceneState extends MenuSceneBase {
	
	protected MenuSceneState() {
	}
	
	/**
	 * Dispose all scene data, such as the loaded scalable graphics.
	 */
	public abstract void dispose();

}
