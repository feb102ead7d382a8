/*
 * Scene listener that applies each ButtonState reported through onLoaded directly to the button it
 * was built with.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class StateListener implements SceneListener {
	
	final MenuScreen owner;
	final Button2 button;
	
	StateListener(MenuScreen owner, Button2 button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void onLoaded(ButtonState state) {
		button.setState(state);
	}
}
