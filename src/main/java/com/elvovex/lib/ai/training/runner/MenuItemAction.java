package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.core.gui.widget.base.text.action.Action;
import com.elvovex.lib.game.client.ui.screen.Navigator;

/**
 * Shows the navigator's current screen when the action is performed.
 */
class MenuItemAction extends Action {

	final Navigator navigator;
	final MainMenu menu;
	
	MenuItemAction(MainMenu menu, Navigator navigator) {
		this.menu = menu;
		this.navigator = navigator;
	}
	
	@Override
	public void perform() {
		navigator.getCurrent().show();
	}
}
