/*
 * Concrete controller for leaving a game. onError opens DisjoinConfirmStep through the dialogs
 * controller. The step either refuses or leads to runDisjoinSequence, which shows a refund when
 * the stake is non-zero and otherwise reports finished at once. callback and gameInfo are
 * package-private because the step and the refund listener read them.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.store.product.editor.CoinRefundController;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;

public class DisjoinGameImpl extends DisjoinGameController {
	
  /**
   * Must be set before runDisjoinSequence or DisjoinRefundListener runs, as both call it without a
   * null check.
   */
  DisjoinCallback callback;
  
  private PackCache game;
  private BundleRepository settings;
  private CashService coinAccount;
  private GameCoinCatalog coinService;
  private SessionSource gameRules;
  private AccountController dialogs;
  
  /**
   * Room handle the confirm step reads for the started state, match type, rating and stake, and
   * the sequence reads for the refund amount.
   */
  PlayRoomHandle gameInfo;
  
  public DisjoinGameImpl() {
  	this(Registry.DEFAULT);
  }
  
  public DisjoinGameImpl(Resolver locator) {
  	super(locator);
  }

  /**
   * dialogs must already be set through setGameParams.
   */
  @Override
	public void onError(Surface context) {
  	dialogs.showPage(new DisjoinConfirmStep(this));
  }
  
  final void runDisjoinSequence() {
    // The stake amount for Product.defaultInfo is taken as the refund.
    long coinRefund = gameInfo.getRoomInfo().getSetup().getStake().getAmount(Product.defaultInfo);
    // Example: a stake of 100 shows the refund and finishes only when the refund dialog reports
    // completion, while a stake of 0 finishes immediately.
    if (coinRefund != 0) {
    	// we are refunding coins for the cost we initially had
      CoinRefundController.showRefund(StringDecorated.parse(Messages.translate("DisjoinGameRefundETC[i18n]: You receive a {TINT:ff11beff}refund{/TINT} for the coins you spent on joining the game.")), coinRefund, new DisjoinRefundListener(this));
    }
    else {
      // signal finished
      callback.onFinished();
    }
  }

	@Override
	public void setCallback(DisjoinCallback callback) {
		this.callback = callback;
	}

	/**
	 * Only stores the values; no checks are made.
	 */
	@Override
	public void setGameParams(PackCache game, BundleRepository settings,
			CashService coinAccount, GameCoinCatalog coinService,
			SessionSource gameRules, AccountController dialogs,
			PlayRoomHandle gameInfo) {
  	// store parameters
  	this.game = game;
		this.settings = settings;
		this.coinAccount = coinAccount;
		this.coinService = coinService;
		this.gameRules = gameRules;
		this.dialogs = dialogs;
		this.gameInfo = gameInfo;
		
	}

}
