package com.elvovex.lib.ai.training.runner;

/**
 * Every edit scene must release its own graphics in dispose.
 */
public abstract class SceneState extends SceneBase {
	
	protected SceneState() {
	}
	
	/**
	 * Dispose all scene data, such as the loaded scalable graphics.
	 */
	public abstract void dispose();

}
