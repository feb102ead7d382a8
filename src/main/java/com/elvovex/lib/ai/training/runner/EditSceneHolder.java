/*
 * Keeps one static current SceneState for the edit scene; clear disposes and nulls it, whereas
 * setCurrent overwrites without disposing the previous scene.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.config.core.Tagged;

public final class EditSceneHolder implements Tagged {
	private static SceneState current;
	
	public static SceneState getCurrent() {
		return current;
	}
	
	public static void setCurrent(SceneState current) {
		EditSceneHolder.current = current;
	}
	
	public static void clear() {
		// dispose if existing
		if (current != null) {
			current.dispose();
			current = null;
		}
	}
}
