/*
 * Public entry point for leaving a game, built the same way as CreateGameAction. A static start
 * method builds the action, which resolves a DisjoinGameController through its key and gives it a
 * relay and the parameters. The start method then attaches the caller's listener and shows the
 * action. The relay passes the controller's finished signal on to the listener when one is set.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class DisjoinGameAction extends Presenter {
	
	/**
	 * DisjoinGameRelay reads this only when the sequence finishes, so setting it after
	 * construction still takes effect.
	 */
	DisjoinListener callback;
	
	@Override
	public Painter getRegistry() {
		return getController();
	}

	/**
	 * Each context getter fills the parameter at the same position in startFromParts: getDialogs
	 * becomes coinService, getStatusBar becomes gameRules and getUndoManager becomes dialogs.
	 */
	public static void startFromContext(DisjoinListener callback, Components context, PlayRoomHandle gameInfo) {
		startFromParts(callback, context.getConnection().getPackCache(), context.getMenu(), context.getConnection().getCashService(), context.getDialogs(), context.getStatusBar(), context.getUndoManager(), gameInfo);
	}

	public static void startFromParts(DisjoinListener callback, PackCache game, BundleRepository settings, CashService coinAccount, GameCoinCatalog coinService, SessionSource gameRules, AccountController dialogs, PlayRoomHandle gameInfo) {
		DisjoinGameAction action = new DisjoinGameAction(game, settings, coinAccount, coinService, gameRules, dialogs, gameInfo);
		action.setCallback(callback);
		action.show();
	}

	public DisjoinGameAction(PackCache game, BundleRepository settings, CashService coinAccount, GameCoinCatalog coinService, SessionSource gameRules, AccountController dialogs, PlayRoomHandle gameInfo) {
		// The controller is resolved through DisjoinGameController.factory, whose binding creates
		// a DisjoinGameImpl.
		this((DisjoinGameController) DelegatingView.RESOLVER.resolve(DisjoinGameController.factory), game, settings, coinAccount, coinService, gameRules, dialogs, gameInfo);
	}

	public DisjoinGameAction(DisjoinGameController controller, PackCache game, BundleRepository settings, CashService coinAccount, GameCoinCatalog coinService, SessionSource gameRules, AccountController dialogs, PlayRoomHandle gameInfo) {
		super(controller);
		
		// The relay must be installed before the flow runs, since DisjoinGameImpl calls its
		// callback without a null check.
		controller.setCallback(new DisjoinGameRelay(this));
		controller.setGameParams(game, settings, coinAccount, coinService, gameRules, dialogs, gameInfo);
	}
	
	/**
	 * Returns the presenter's registry cast to DisjoinGameController.
	 */
	public DisjoinGameController getController() {
		return (DisjoinGameController) super.getRegistry();
	}
	
	public void setCallback(DisjoinListener callback) {
		this.callback = callback;
	}

}
