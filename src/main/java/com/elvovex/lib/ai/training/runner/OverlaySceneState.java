package com.elvovex.lib.ai.training.runner;

/**
 * Every overlay scene must release its own graphics in dispose.
 */
public abstract class OverlaySceneState extends OverlaySceneBase {
	
	protected OverlaySceneState() {
	}
	
	/**
	 * Dispose all scene data, such as the loaded scalable graphics.
	 */
	public abstract void dispose();

}
