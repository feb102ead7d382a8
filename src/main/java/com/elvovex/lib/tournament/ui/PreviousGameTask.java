package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.text.editor.field.DropDownListener;

/**
 * Drop-down listener that maps the duration selection onto a game delay filter for the board, then
 * re-applies the filters.
 */
class PreviousGameTask implements DropDownListener {
	final GamesListPanel owner;
	final GameBoard board;
	final boolean slow;
	final long[] durations;

	PreviousGameTask(GamesListPanel owner, GameBoard board, boolean slow, long[] durations) {
		this.owner = owner;
		this.board = board;
		this.slow = slow;
		this.durations = durations;
	}

	@Override
	public void onChanged() {
		// Index 0 means no filter and is passed on as -1. Index n picks durations[n - 1], so durations
		// must hold at least as many entries as there are options after the first.
		if (owner.durationDropdown.getSelectedIndex() >= 1) {
			board.setDelay(slow, durations[owner.durationDropdown.getSelectedIndex() - 1]);
		} else {
			board.setDelay(slow, -1);
		}
		owner.applyFilters();
	}
	
}
