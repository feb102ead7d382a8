/*
 * Menu action that shows the menu's parent node through showParent.
 */
package com.elvovex.lib.client.screen;

class BackAction implements Action {

	final Menu menu;

	BackAction(Menu menu) {
	    this.menu = menu; 
	}

	@Override
	public void execute() {
      	menu.showParent();
	}

}
