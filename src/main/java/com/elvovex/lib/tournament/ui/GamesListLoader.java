/*
 * Background callback for loading a games list. On success the result is taken as a CacheView, and
 * the owner panel builds its filter controls from the stored services, room, join state, speeds
 * and reload flag, plus the cache's page set list. On error the panel's layout is cleared and a
 * translated error message is shown in its place. Progress reports are ignored.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.text.editor.field.TextLine;

class GamesListLoader extends ThreadedCallback {
	final GamesListPanel owner;
	final PackCache packCache;
	final BundleRepository bundles;
	final CashService cashService;
	final GameCoinCatalog catalog;
	final GameBoard board;
	final AccountController accounts;
	final Room room;
	final JoinState joinState;
	final TimeSpeed speed;
	final TimeSpeed otherSpeed;
	/**
	 * Passed through unchanged to buildFilterControls.
	 */
	final boolean reload;

	GamesListLoader(GamesListPanel owner, PackCache packCache, BundleRepository bundles, CashService cashService, 
			GameCoinCatalog catalog, GameBoard board, AccountController accounts, 
			Room room, JoinState joinState, TimeSpeed speed, TimeSpeed otherSpeed, boolean reload) {
		super();
		this.owner = owner;
		this.packCache = packCache;
		this.bundles = bundles;
		this.cashService = cashService;
		this.catalog = catalog;
		this.board = board;
		this.accounts = accounts;
		this.room = room;
		this.joinState = joinState;
		this.speed = speed;
		this.otherSpeed = otherSpeed;
		this.reload = reload;
	}

	@Override
	public void doSuccess(Object obj) {
		// The task's result must be a CacheView; any other type fails the cast with
		// ClassCastException.
		loadGames((CacheView)obj);
	}

	@Override
	public void doProgress(float progress) {
	}
	
	public void loadGames(CacheView cache) {
		// Every stored field is forwarded as is; the cache itself only supplies its page set list.
		owner.buildFilterControls(packCache, bundles, cashService, catalog, board, 
				accounts, room, joinState, cache.getPageSetList(), 
				speed, otherSpeed, reload);
	}
	
	@Override
	public void doError(TaskException error) {
		// Clears the layout first so the error box replaces earlier content instead of being added
		// beside it.
		owner.layout.removeAll();
		// The exception is logged at debug level only; the user sees the message added below.
		Log2.debug("Error loading games list.", error);
		owner.layout.addExpanding(new IconBox(owner.getBase().getPanelStyle(), new TextLine(owner.getBase().labelStyle(), Messages.translate("ErrorLoadingGamesList[i18n]: Error loading games list."))));
	}

}
