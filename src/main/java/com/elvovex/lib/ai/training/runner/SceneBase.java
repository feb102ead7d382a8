package com.elvovex.lib.ai.training.runner;

/**
 * Base class for scene states.
 */
public abstract class SceneBase {
	
}
