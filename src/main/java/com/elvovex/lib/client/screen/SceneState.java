package com.elvovex.lib.client.screen;

/**
 * State that stores a Screen and returns it from createParent.
 */
public abstract class SceneState extends BaseState {

	private Screen screen;
	
	protected SceneState(Screen parent) {
		super();
		this.screen = parent;
	}

	protected Screen createParent() {
		return this.screen;
	}
	
}
