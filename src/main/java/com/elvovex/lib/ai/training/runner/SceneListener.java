package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Receives the button that was pressed once a scene has finished loading.
 */
public interface SceneListener {
	
	void onLoaded(ButtonState pressedButton);
	

	/** Same as onLoaded: the state the item's button takes. */
	default void setState(ButtonState state) {
		onLoaded(state);
	}
}
