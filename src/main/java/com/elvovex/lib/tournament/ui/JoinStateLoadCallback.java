/*
 * Receives the result of a games-list load. On success the single loaded page set becomes the
 * panel's filter bar, built with the join state given at construction; on failure the panel layout
 * is replaced by an error box. The constructor only captures the services that buildFilterControls
 * needs later, so they must still be usable when the load finishes. Progress reports are ignored.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;

class JoinStateLoadCallback extends com.elvovex.lib.boot.schedule.ThreadedCallback {
	
	JoinStateLoadCallback(GamesListPanel gamesListPanel,
			com.elvovex.lib.pack.cache.PackCache packCache,
			com.elvovex.lib.b.b.b.login.BundleRepository bundleController,
			com.elvovex.lib.cash.service.CashService cashService,
			com.elvovex.lib.b.b.b.login.GameCoinCatalog coinCache,
			com.elvovex.lib.b.b.b.login.GameBoard board,
			com.elvovex.lib.account.avatar.AccountController accountController,
			com.elvovex.lib.cache2.JoinState joinState,
			boolean modRoom) {
		owner = gamesListPanel;
		this.packCache = packCache;
		this.bundleController = bundleController;
		cash = cashService;
		this.coinCache = coinCache;
		this.board = board;
		this.accountController = accountController;
		this.joinState = joinState;
		this.modRoom = modRoom;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.pack.cache.PackCache packCache;
	final com.elvovex.lib.b.b.b.login.BundleRepository bundleController;
	final com.elvovex.lib.cash.service.CashService cash;
	final com.elvovex.lib.b.b.b.login.GameCoinCatalog coinCache;
	final com.elvovex.lib.b.b.b.login.GameBoard board;
	final com.elvovex.lib.account.avatar.AccountController accountController;
	final com.elvovex.lib.cache2.JoinState joinState;
	final boolean modRoom;

	@Override
	public void doSuccess(Object result) {
		// The result must be a PageSet; any other type throws ClassCastException at this cast.
		onPagesLoaded((com.elvovex.lib.cache2.PageSet)result);
	}

	@Override
	public void doProgress(float indicator) {
	}

	/**
	 * The page set is wrapped alone in a PageSetList, and the two speed classes are fixed
	 * constants, so every successful load builds the bar with the same speed pair.
	 */
	public void onPagesLoaded(com.elvovex.lib.cache2.PageSet cache) {
		// call the builder function for the filter bar...
		owner.buildFilterControls(
			packCache,
			bundleController,
			cash,
			coinCache,
			board,
			accountController,
			null,
			joinState,
			com.elvovex.lib.cache2.PageSetList.of(cache),
			com.elvovex.lib.game.reward.SpeedClassifier.FLASH_SPEED_SHORT,
			com.elvovex.lib.game.reward.SpeedClassifier.SLOW_SPEED_MEDIUM,
			modRoom);
	}

	@Override
	public void doError(com.elvovex.lib.a.task.TaskException error) {
		// error box
		owner.layout.removeAll();
		com.elvovex.lib.boot.log.Log2.debug("Error loading games list.", error);
		// The layout was emptied just before, so this error box ends up as its only child.
		owner.layout.addExpanding(new com.elvovex.lib.gui.scroll.IconBox(owner.getBase().boxStyle(), new com.elvovex.lib.text.editor.field.TextLine(owner.getBase().labelStyle(), Messages.translate("ErrorLoadingGamesList[i18n]: Error loading games list."))));
	}
}
