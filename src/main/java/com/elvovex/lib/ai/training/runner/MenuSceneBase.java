package com.elvovex.lib.ai.training.runner;

/**
 * Base class for menu scene states.
 */
public abstract class MenuSceneBase {
	
}
