/*
 * Button handler for starting a new game: each click opens the room list dialog anchored at the
 * panel's new-game button, using the filters and page sets captured at construction.
 */
package com.elvovex.lib.tournament.ui;

class LoadGamesTask extends com.elvovex.lib.text.editor.field.ButtonAdapter2 {

	LoadGamesTask(GamesListPanel gamesListPanel,
			com.elvovex.lib.game.reward.TimeSpeed primaryFilter,
			com.elvovex.lib.game.reward.TimeSpeed secondaryFilter,
			com.elvovex.lib.cache2.PageSetList cache) {
		super();
		owner = gamesListPanel;
		this.primaryFilter = primaryFilter;
		this.secondaryFilter = secondaryFilter;
		this.cache = cache;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.game.reward.TimeSpeed primaryFilter;
	final com.elvovex.lib.game.reward.TimeSpeed secondaryFilter;
	final com.elvovex.lib.cache2.PageSetList cache;

	@Override
	public void onClick() {
		// The picked room reaches the panel's listener through OpenPickedRoomListener.
		com.elvovex.lib.game.room.list.RoomListDialog.open(new OpenPickedRoomListener(this), owner.newGameButton, primaryFilter, secondaryFilter, cache);
	}
}
