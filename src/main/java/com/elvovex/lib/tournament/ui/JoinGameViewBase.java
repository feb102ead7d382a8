/*
 * Abstract view for the join flow whose concrete type is obtained by resolving the static factory
 * key; JoinGameDialog sets the listener and then calls setup before showing it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.pack.cache.PackCache;

/**
 * Base class for {@link JoinGameView} providing an Abstract Factory Method pattern.
 */
public abstract class JoinGameViewBase extends Painter {

	// the factory
	public static final Key factory = new JoinGameViewFactory();

	protected JoinGameViewBase(Resolver parent) {
		super(parent);
	}

	public abstract void setListener(JoinGameViewCallback listener);

	/**
	 * Supplies the session objects; JoinGameView needs coinCatalog and gameContext before
	 * checkJoin runs, and dialogHost before onError.
	 */
	public abstract void setup(PackCache packCache, BundleRepository bundleRepository, CashService cashService, GameCoinCatalog coinCatalog, AccountController dialogHost, PlayRoomHandle gameContext);
}
