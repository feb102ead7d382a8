package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Drop-down listener that maps the duration selection onto a game delay filter for the board, then
 * re-applies the filters.
 */
class PreviousGameTask implements DropDownListener {
	final GamesListPanel owner;
	final GameBoard gamesList;
	final boolean forward;
	final long[] gameIds;

	PreviousGameTask(GamesListPanel owner, GameBoard gamesList, boolean forward, long[] gameIds) {
		this.owner = owner;
		this.gamesList = gamesList;
		this.forward = forward;
		this.gameIds = gameIds;
	}

	@Override
	public void onChanged() {
		// Index 0 means no filter and is passed on as -1. Index n picks gameIds[n - 1], so gameIds
		// must hold at least as many entries as there are options after the first.
		if (owner.durationDropdown.getSelectedIndex() >= 1) {
			gamesList.setDelay(forward, gameIds[owner.durationDropdown.getSelectedIndex() - 1]);
		} else {
			gamesList.setDelay(forward, -1);
		}
		owner.applyFilters();
	}
	
}
