/*
 * Drop-down listener that reruns the panel's filters every time the selected entry changes.
 */
package com.elvovex.lib.tournament.ui;

class RefreshAction implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	RefreshAction(GamesListPanel gamesListPanel) {
		owner = gamesListPanel;
	}

	final GamesListPanel owner;

	@Override
	public void onChanged() {
		owner.applyFilters();
	}
}
