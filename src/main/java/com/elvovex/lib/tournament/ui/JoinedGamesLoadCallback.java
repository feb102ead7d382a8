/*
 * Handles the outcome of loading a member's games: a loaded page set becomes the panel's filter
 * bar, and a failed load swaps the panel layout for an error box. Unlike the join-state variant,
 * no join state is stored; it is derived from whether a member was supplied. The captured services
 * are only used once the load completes.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;

class JoinedGamesLoadCallback extends com.elvovex.lib.boot.schedule.ThreadedCallback {

	JoinedGamesLoadCallback(GamesListPanel gamesListPanel,
			com.elvovex.lib.pack.cache.PackCache packCache,
			com.elvovex.lib.b.b.b.login.BundleRepository bundleController,
			com.elvovex.lib.cash.service.CashService cashService,
			com.elvovex.lib.b.b.b.login.GameCoinCatalog coinCache,
			com.elvovex.lib.b.b.b.login.GameBoard board,
			com.elvovex.lib.account.avatar.AccountController accountController,
			com.elvovex.lib.account.access.Member member,
			boolean modRoom) {
		owner = gamesListPanel;
		this.packCache = packCache;
		this.bundleController = bundleController;
		this.cash = cashService;
		this.coinCache = coinCache;
		this.board = board;
		this.accountController = accountController;
		this.member = member;
		this.modRoom = modRoom;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.pack.cache.PackCache packCache;
	final com.elvovex.lib.b.b.b.login.BundleRepository bundleController;
	final com.elvovex.lib.cash.service.CashService cash;
	final com.elvovex.lib.b.b.b.login.GameCoinCatalog coinCache;
	final com.elvovex.lib.b.b.b.login.GameBoard board;
	final com.elvovex.lib.account.avatar.AccountController accountController;
	final com.elvovex.lib.account.access.Member member;
	final boolean modRoom;

	@Override
	public void doSuccess(Object result) {
		// A result that is not a PageSet throws ClassCastException at this cast.
		onPagesLoaded((com.elvovex.lib.cache2.PageSet)result);
	}

	@Override
	public void doProgress(float indicator) {
	}

	/**
	 * Example: with a member the bar is built for JOINED games, and with member null it gets null
	 * as its join state. The page set goes in alone as a one-element PageSetList.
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
			(member != null ? com.elvovex.lib.cache2.JoinState.JOINED : null),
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
