package com.elvovex.lib.ai.training.runner;

/**
 * Every loading scene must release its own graphics in dispose.
 */
public abstract class LoadSceneState extends LoadSceneBase {
	
	protected LoadSceneState() {
	}
	
	/**
	 * Dispose all scene data, such as the loaded scalable graphics.
	 */
	public abstract void dispose();

}
