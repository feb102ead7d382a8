package com.elvovex.lib.ai.training.runner;

/**
 * Base class for overlay scene states.
 */
public abstract class OverlaySceneBase {
	
}
