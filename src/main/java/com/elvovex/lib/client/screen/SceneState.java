package com.elvovex.lib.client.screen;

/**
 * State that stores a SceneData and returns it from createParent.
 */
public abstract class SceneState extends BaseState {

	private SceneData screen;
	
	protected SceneState(SceneData parent) {
		super();
		this.screen = parent;
	}

	protected SceneData createParent() {
		return this.screen;
	}
	
}
