/*
 * Keeps one static current MenuSceneState; clear disposes and nulls it, whereas setCurrent
 * overwrites without disposing the previous scene, so call clear first to release it.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.config.core.Tagged;

public final class MenuSceneHolder implements Tagged {
	private static MenuSceneState current;
	
	public static MenuSceneState getCurrent() {
		return current;
	}
	
	public static void setCurrent(MenuSceneState current) {
		MenuSceneHolder.current = current;
	}
	
	public static void clear() {
		// dispose if existing
		if (current != null) {
			current.dispose();
			current = null;
		}
	}
}
