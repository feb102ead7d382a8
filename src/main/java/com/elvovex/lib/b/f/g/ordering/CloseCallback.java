/*
 * Action that PlayAction hands to addScenarioRows; running it closes the scenario popup menu it
 * was built with.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.ui.select.Panel;

class CloseCallback implements Action {
	
	final PlayAction owner;
	final Panel menu;
	
	CloseCallback(PlayAction action, Panel menu) {
		this.owner = action;
		this.menu = menu;
	}
	
	@Override
	public void run() {
  	menu.close();
	}
	
}
