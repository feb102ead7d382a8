/*
 * Public entry point for creating a game. A static start method builds the action, which resolves
 * its controller through the CreateGameController key and hands the controller a relay and all the
 * parameters. The start method then attaches the caller's listener and shows the action. When the
 * controller reports the game created, the relay forwards that to the listener if one is set.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class CreateGameAction extends Presenter {
	
	/**
	 * Listener told when creation finishes; CreateGameActionRelay reads it only at that moment, so
	 * it may be set after construction.
	 */
	CreateGameListener callback;

	/**
	 * Returns the same registry typed as the controller, via onFinished.
	 */
	@Override
	public Painter getRegistry() {
		return onFinished();
	}

	/**
	 * Each context getter fills the parameter at the same position in startFromParts, so
	 * context.getDialogs() becomes coinService and context.getUndoManager() becomes dialogs.
	 */
	public static void startFromContext(CreateGameListener callback, Components context, PlayRoomManager manager, boolean confirm, Scenario costInfo, GameConfig costSettings) {
		startFromParts(callback, context.getConnection().getPackCache(), context.getMenu(), context.getConnection().getCashService(), context.getDialogs(), context.getUndoManager(), manager, confirm, costInfo, costSettings);
	}

	public static void startFromParts(CreateGameListener callback, PackCache game, BundleRepository settings, CashService coinAccount, GameCoinCatalog coinService, AccountController dialogs, PlayRoomManager manager, boolean confirm, Scenario costInfo, GameConfig costSettings) {
		CreateGameAction action = new CreateGameAction(game, settings, coinAccount, coinService, dialogs, manager, confirm, costInfo, costSettings);
		// Setting the listener after construction works because the relay looks the field up only
		// when creation is reported.
		action.setCallback(callback);
		action.show();
	}

	public CreateGameAction(PackCache game, BundleRepository settings, CashService coinAccount, GameCoinCatalog coinService, AccountController dialogs, PlayRoomManager manager, boolean confirm, Scenario costInfo, GameConfig costSettings) {
		// The controller comes from the global resolver for CreateGameController.factory, whose
		// binding creates a CreateGameActionImpl.
		this((CreateGameController) DelegatingView.RESOLVER.resolve(CreateGameController.factory), game, settings, coinAccount, coinService, dialogs, manager, confirm, costInfo, costSettings);
	}

	public CreateGameAction(CreateGameController controller, PackCache game, BundleRepository settings, CashService coinAccount, GameCoinCatalog coinService, AccountController dialogs, PlayRoomManager manager, boolean confirm, Scenario costInfo, GameConfig costSettings) {
		super(controller);
		
		// Both the callback and the parameters must reach the controller before it runs, since its
		// create sequence calls the callback and its cost check reads the parameters.
		controller.setCallback(new CreateGameActionRelay(this));
		controller.setGameParams(game, settings, coinAccount, coinService, dialogs, manager, confirm, costInfo, costSettings);
	}
	
	/**
	 * Returns the presenter's registry cast to CreateGameController, with no other effect.
	 */
	public CreateGameController onFinished() {
		return (CreateGameController) super.getRegistry();
	}
	
	public void setCallback(CreateGameListener callback) {
		this.callback = callback;
	}
	
}
