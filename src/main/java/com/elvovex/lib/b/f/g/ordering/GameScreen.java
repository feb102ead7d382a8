package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Screen that delegates to a bundle list controller and forwards its events to an optional
 * listener.
 */
public class GameScreen extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getController();
	}
	
	/**
	 * May be null; events are dropped until one is set.
	 */
	BundleClickListener listener;

	/**
	 * Bind a new Scenario Panel to the given api which can be used to access the cache.
	 * @param api the components to take the scenario data from
	 */
	public GameScreen(Components api, boolean local) {
		// Resolves the controller through the default delegating resolver.
		this((BundleListViewBase)DelegatingView.RESOLVER.resolve(BundleListViewBase.FACTORY), api, local);
	}
	
	/**
	 * Bind a new Scenario Panel to the given api which can be used to access the cache.
	 * @param api the components to take the scenario data from
	 */
	public GameScreen(BundleListViewBase controller, Components api, boolean local) {
		// Pulls the cache and cash service from the market, the rest straight from the components.
		this(controller, api.getMarket().getPackCache(), api.getBundleRepository(), api.getMarket().getCashService(), api.getCoinCatalog(), api.getBoard(), api.getAccountController(), local);
	}
	
	/**
	 * Bind a new Scenario Panel to the given scenario cache and services. 
	 */
	public GameScreen(BundleListViewBase controller, PackCache scenario, BundleRepository options, CashService context,
			GameCoinCatalog catalog, GameBoard layout, AccountController dataSource, boolean local) {
		// Listener is set before setup so events raised during setup are forwarded.
		super(controller);
		
    // set panel as listener...
		controller.setListener(new ControllerForwarder(this));
		
    // setup the scenario data that is needed...
    controller.setup(scenario, options, context, catalog, layout, dataSource, local);
	}

	/**
	 * Returns the controller of this scenario panel.
	 * @return the controller
	 */
	public BundleListViewBase getController() {
		// Cast holds because every constructor passes a BundleListViewBase.
		return (BundleListViewBase)super.getDelegate();
	}

	/**
	 * Sets the scenario listener.
	 * @param listener the new listener
	 */
	public void setListener(BundleClickListener listener) {
		this.listener = listener;
	}
	
}
