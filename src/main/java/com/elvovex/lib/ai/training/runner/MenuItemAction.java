/*
 * Action that, when performed, shows the navigator's current entry; it keeps the scene and
 * navigator given at construction.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.gui.component.Action;
import com.elvovex.lib.game.client.ui.screen.Navigator;

class MenuItemAction implements Action {

	final Navigator navigator;
	final EditorScene menu;
	
	MenuItemAction(EditorScene menu, Navigator navigator) {
		this.menu = menu;
		this.navigator = navigator;
	}
	
	@Override
	public void perform() {
		navigator.getCurrent().show();
	}
}
