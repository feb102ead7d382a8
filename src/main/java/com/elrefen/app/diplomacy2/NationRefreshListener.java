/*
 * Passes every change of the nation drop-down straight to the screen's fireSelection, keeping no
 * state besides the screen.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.DropDownListener;

class NationRefreshListener implements DropDownListener {

	final OverviewScreen screen;
	
	NationRefreshListener(OverviewScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void onChanged() {
		screen.fireSelection();
	}
	
}
