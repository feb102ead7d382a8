/*
 * Wraps a GameViewBase as a delegating view and drives it with one bundle. Construction first
 * wires the view's events back through a BundleControllerListener, then hands it the services,
 * then loads the scenario, so the listener and services are in place before the first load.
 * Outside code receives events through setListener and can switch bundles with setBundle.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;

public class BundleItemController extends DelegatingView {
	
	private BundleKey bundle;
	ScenarioHandler listener;
	
	public BundleItemController(
			PackCache service,
			BundleRepository contentStore,
			CashService mapCache,
			GameCoinCatalog bundleStore,
			GameBoard userSession,
			AccountController accountController,
			BundleKey bundle, ViewMode showStyle) {
		// Resolves the game view from GameViewBase.FACTORY and continues in the main constructor.
		this((GameViewBase) resolver.resolve(GameViewBase.FACTORY), service, contentStore, mapCache, bundleStore, userSession, accountController, bundle, showStyle);
	}

	public BundleItemController(
			GameViewBase gameView,
			PackCache service,
			BundleRepository contentStore,
			CashService mapCache,
			GameCoinCatalog bundleStore,
			GameBoard userSession,
			AccountController accountController,
			BundleKey bundle, ViewMode showStyle) {
		super(gameView);
		gameView.setListener(new BundleControllerListener(this));		
		gameView.setScenario(service, contentStore, mapCache, bundleStore, userSession, accountController);
		setBundle(bundle, showStyle);
	}

	@Override public ViewHost getDelegate() {
		return getController();
	}

	public GameViewBase getController() {
		// The delegate passed to super in the constructor is the game view, so this cast holds.
		return (GameViewBase) super.getDelegate();
	}

	public void setListener(ScenarioHandler listener) {
		this.listener = listener;
	}
	
	public void setBundle(BundleKey bundle, ViewMode showStyle) {
		this.bundle = bundle;
		getController().loadScenario(this.bundle, showStyle);
	}
	
	
}
