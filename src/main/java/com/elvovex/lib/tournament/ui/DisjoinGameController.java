/*
 * Abstract controller for leaving a game, looked up through its static key. DisjoinGameAction
 * resolves it and must supply the callback and the parameters, including the room handle that the
 * confirm step and the refund read.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class DisjoinGameController extends Painter {
	
	/**
	 * The same instance that DisjoinGameFactoryBase.getKey returns.
	 */
	public static final Key factory = new DisjoinGameFactory();

	protected DisjoinGameController(Resolver resolver) {
		super(resolver);
	}

	public abstract void setCallback(DisjoinCallback callback);
	
	public abstract void setGameParams(PackCache game, BundleRepository settings, CashService coinAccount, GameCoinCatalog coinService, SessionSource gameRules, AccountController dialogs, PlayRoomHandle gameInfo);

}
