package com.elvovex.lib.tournament.ui;

/**
 * Refilters the list on every key input.
 */
class RefreshRunnable extends com.elvovex.lib.text.editor.field.KeyAdapter {
	
	RefreshRunnable(GameListView2 gameListView3) {
		owner = gameListView3;
	}

	final GameListView2 owner;

	@Override
	public void onInput() {
		owner.applyFilters();
	}
}
