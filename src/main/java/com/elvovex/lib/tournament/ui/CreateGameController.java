/*
 * Abstract controller for game creation, looked up through its static key. CreateGameAction
 * resolves an instance through that key and must call setCallback and setGameParams before the
 * flow runs.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class CreateGameController extends Painter {
	
	/**
	 * Key resolved by DelegatingView.RESOLVER; CreateGameFactoryBase.getKey returns this same
	 * instance, which ties the factory binding to it.
	 */
	public static final Key factory = new CreateGameFactory();
	
	protected CreateGameController(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setCallback(CreateGameCallback callback);
	
	/**
	 * The parameters are kept for later use by the cost check and the create sequence.
	 */
	public abstract void setGameParams(PackCache game, BundleRepository settings, CashService coinAccount, GameCoinCatalog coinService, AccountController dialogs, PlayRoomManager gameRules, boolean confirm, Scenario costInfo, GameConfig costSettings);
	
}
