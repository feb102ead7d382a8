package com.elvovex.lib.game.client.ui.screen;

import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.gui.component.Element;

/**
 * A state of the client whose screen is one component, built by createContent when the state
 * comes up.
 */
public abstract class Screen extends BaseState {

	protected Screen() {
		super();
	}

	/** Builds the component the state shows. */
	public abstract Component createContent();

	@Override
	protected final Element createScreen() {
		return createContent();
	}

}
