package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.core.gui.widget.base.panel.basic.ToggleListener;

/**
 * Refreshes the menu tabs when the toggle is switched on.
 */
class MusicToggleListener implements ToggleListener {

	final MainMenu menu;
	
	MusicToggleListener(MainMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onToggle(boolean state) {
		// Switching off leaves the tabs unchanged.
		if(state) {
			menu.getTabs().update();
		}
	}
}
