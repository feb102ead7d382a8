package com.elvovex.lib.ai.training.runner;

/**
 * Base class for loading scene states.
 */
public abstract class LoadSceneBase {
	
}
