package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.pack.cache.PackCache;

/**
 * Join game action dialog allowing the player to join a game, confirming the bet costs
 * and membership for it first.
 */
public class JoinGameDialog extends Presenter {

	public static void show(JoinGameListener listener, Components components, PlayRoomHandle gameContext) {
		// Pulls every service from components and hands them on in the order the full overload
		// expects.
		show(listener, components.getConnection().getPackCache(), components.getMenu(), components.getConnection().getCashService(), components.getDialogs(), components.getUndoManager(), gameContext);
	}

	public static void show(JoinGameListener listener, PackCache packCache, BundleRepository bundleRepository, CashService cashService, GameCoinCatalog coinCatalog, AccountController dialogHost, PlayRoomHandle gameContext) {
		JoinGameDialog dialog = new JoinGameDialog(packCache, bundleRepository, cashService, coinCatalog, dialogHost, gameContext);
		// The listener is set before show, so a confirmation that arrives right away still reaches
		// it.
		dialog.setListener(listener);
		dialog.show();
	}
	
	// our listener
	JoinGameListener listener;
	
	@Override
	public Painter getRegistry() {
		return getView();
	}
	
	public JoinGameDialog(PackCache packCache, BundleRepository bundleRepository, CashService cashService, GameCoinCatalog coinCatalog, AccountController dialogHost, PlayRoomHandle gameContext) {
		// Resolves the platform join view; the cast fails if the binding yields another type.
		this((JoinGameViewBase)DelegatingView.resolver.resolve(JoinGameViewBase.factory), packCache, bundleRepository, cashService, coinCatalog, dialogHost, gameContext);
	}
	
	public JoinGameDialog(JoinGameViewBase view, PackCache packCache, BundleRepository bundleRepository, CashService cashService, GameCoinCatalog coinCatalog, AccountController dialogHost, PlayRoomHandle gameContext) {
		super(view);
		
		// setup the callback for the view
		view.setListener(new JoinGameDialogCallback(this));
		
		// setup the window with the given session objects
		view.setup(packCache, bundleRepository, cashService, coinCatalog, dialogHost, gameContext);
	}

	public JoinGameViewBase getView() {
		return (JoinGameViewBase)super.getRegistry();
	}
	
	/**
	 * Set the listener that is called when the player has confirmed the join.
	 * @param listener listener to be called
	 */
	public void setListener(JoinGameListener listener) {
		this.listener = listener;
	}
}
