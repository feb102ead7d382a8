package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.inventory.ProductGroup;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

/**
 * Join game action view allowing the player to join a game, confirming the bet costs
 * and membership for it first.
 */
public class JoinGameView extends JoinGameViewBase {
	
	// our listener
	JoinGameViewCallback listener;
	
	// the objects that are needed for join
	private PackCache packCache;
	private BundleRepository bundleRepository;
	private CashService cashService;
	GameCoinCatalog coinCatalog;
	
	// the container hosting dialogs
	private AccountController dialogHost;
	
	// the game context
	PlayRoomHandle gameContext;

	public JoinGameView() {
		this(Registry.DEFAULT);
	}
	
	/**
	 * Creates the view.
	 * @param parent the parent resolver for the view
	 */
	public JoinGameView(Resolver parent) {
		super(parent);		
	}

	/**
	 * Every update starts a new join check on the dialog host; setup must run first or dialogHost
	 * is null.
	 */
	@Override
	public void onError(Surface element) {
		// run the join check on the dialog host
		dialogHost.showPage(new JoinGameCheckTask(this));
	}

	/**
	 * Requires listener, coinCatalog and gameContext to be set; called after any coin cost is
	 * confirmed.
	 */
	final void checkJoin() {
		// check here if the user needs to confirm a membership
		ProductGroup betTable = coinCatalog.getMembershipOffer();
		// Without a membership offer the join goes ahead with no permission lookup.
		if (betTable == null) {
			// we have no membership offer: call the listener callback
			listener.onContinue();
			
		} else {
			// we have a membership offer to check
			// create the wait label and start the request
			TextField waitLabel = Ui.createTextWith(Messages.translate("checkingDOT[i18n]: checking..."));
			// Permissions load asynchronously; JoinGameCheckCallback decides from the result.
			gameContext.getRoom().loadPermissions(new JoinGameCheckCallback(this, waitLabel, betTable), gameContext.getIdentity());
		}
	}
	
	/**
	 * Add a listener that is being called when the player has confirmed the join.
	 * @param listener listener to be called
	 */
	@Override
	public void setListener(JoinGameViewCallback listener) {
		this.listener = listener;
	}

	@Override
	public void setup(PackCache packCache, BundleRepository bundleRepository, CashService cashService, 	GameCoinCatalog coinCatalog, AccountController dialogHost, PlayRoomHandle gameContext) {
		this.packCache = packCache;
		this.bundleRepository = bundleRepository;
		this.cashService = cashService;
		this.coinCatalog = coinCatalog;
		this.dialogHost = dialogHost;
		this.gameContext = gameContext;
	}
}
