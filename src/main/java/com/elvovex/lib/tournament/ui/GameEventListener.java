/*
 * Routes a list row's actions back to the panel: opening a game or a pairing hands the root of the
 * stored page set to the panel's listener.
 */
package com.elvovex.lib.tournament.ui;

class GameEventListener implements GameActionListener {
	
	GameEventListener(GamesListPanel gamesListPanel,
			com.elvovex.lib.cache2.PageSet pageSet,
			TournamentPresenter presenter) {
		owner = gamesListPanel;
		this.pageSet = pageSet;
		this.presenter = presenter;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.cache2.PageSet pageSet;
	final TournamentPresenter presenter;

	@Override
	public void onGameOpen(com.elvovex.lib.forum.model.Topic game) {
		owner.listener.onGameSelected(pageSet.getRoot(), game);
	}

	@Override
	public void onPairingOpen(com.elvovex.lib.forum.model.Topic tournament, com.elvovex.lib.forum.model.Message game) {
		owner.listener.onGameSelectedDetailed(pageSet.getRoot(), tournament, game);
	}

	@Override
	public void onGameJoin(com.elvovex.lib.forum.model.Topic game) {
		// The joined topic is not consulted; the row's own presenter is removed from the list
		// instead.
		owner.gameList.remove(presenter);
	}
}
