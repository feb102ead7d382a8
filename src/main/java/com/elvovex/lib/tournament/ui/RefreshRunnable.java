/*
 * Key adapter that reapplies the panel's filters on every input event in its field.
 */
package com.elvovex.lib.tournament.ui;

class RefreshRunnable extends com.elvovex.lib.text.editor.field.KeyAdapter {
	
	RefreshRunnable(GamesListPanel gamesListPanel) {
		owner = gamesListPanel;
	}

	final GamesListPanel owner;

	@Override
	public void onInput() {
		owner.applyFilters();
	}
}
