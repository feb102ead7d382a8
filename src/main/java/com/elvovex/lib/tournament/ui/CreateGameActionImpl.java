/*
 * Concrete controller for game creation. setCallback and setGameParams store what the flow needs,
 * and onError opens CheckCostStep through the dialogs controller. The cost check ends in
 * runCreateSequence, which reports the game created and schedules a delayed refresh of the coin
 * store. The package-private fields are read directly by CheckCostStep and CreateGameTimeoutTask.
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
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;

public class CreateGameActionImpl extends CreateGameController {

  /**
   * Set by setCallback; runCreateSequence dereferences it without a null check, so it must be set
   * first.
   */
  private CreateGameCallback callback;
  private PackCache game;
  private BundleRepository settings;
  CashService coinAccount;
  GameCoinCatalog coinService;
  private AccountController dialogs;

  PlayRoomManager gameRules;
  boolean confirm;
  Scenario costInfo;
  GameConfig costSettings;
  
  /**
   * Uses Registry.DEFAULT as the resolver.
   */
  public CreateGameActionImpl() {
  	this(Registry.DEFAULT);
  }
  
  public CreateGameActionImpl(Resolver locator) {
  	super(locator);
  }

  /**
   * dialogs must already be set through setGameParams, or this fails on null.
   */
  @Override
  public void onError(Surface context) {
  	dialogs.showPage(new CheckCostStep(this));
  }
  
  /**
   * Reached from CostCheckCallback for a zero cost, or from CostConfirmListener after the pay
   * dialog is confirmed.
   */
  final void runCreateSequence() {
  	// create game step
  	callback.onCreated();

  	// refresh the coin store after a delay
  	CreateGameTimeoutTask task = new CreateGameTimeoutTask(this, 20000L);
  	// The callback runs before the task is scheduled; the task then waits a delay of 20000 in
  	// DelayedTask's units before it runs.
  	Services.getScreen().schedule(task);
	}
  
	@Override
	public void setCallback(CreateGameCallback callback) {
		this.callback = callback;
	}

	/**
	 * Only stores the values; nothing is checked, so a null surfaces later where the field is
	 * used.
	 */
	@Override
	public void setGameParams(PackCache game, BundleRepository settings, CashService coinAccount,
			GameCoinCatalog coinService, AccountController dialogs,
			PlayRoomManager gameRules, boolean confirm, Scenario costInfo,
			GameConfig costSettings) {
		
		// store parameters
  	this.game = game;
		this.settings = settings;
		this.coinAccount = coinAccount;
		this.coinService = coinService;
		this.dialogs = dialogs;
		this.gameRules = gameRules;
		this.confirm = confirm;
		this.costInfo = costInfo;
		this.costSettings = costSettings;
		
	}

}
