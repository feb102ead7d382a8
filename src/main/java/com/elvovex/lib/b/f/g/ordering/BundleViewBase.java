package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;

/**
 * The bundle options view. A {@link Painter} that shows the options for a map bundle.
 */
public abstract class BundleViewBase extends Painter {
	
	/** The factory that the implementation must use to define itself. */
	public static final Key factory = new BundleViewFactory();
	
	/**
	 * The resolver is passed to the painter so views can resolve their dependencies.
	 */
	protected BundleViewBase(Resolver resolver) {
		super(resolver);
	}
	
	/**
	 * Sets the listener. 
	 */
	public abstract void setListener(BundleOptionsCallback listener);

	/**
	 * Sets the services.
	 */
	public abstract void setServices(PackCache service, BundleRepository contentStore, CashService mapCache, GameCoinCatalog bundleStore, GameBoard userSession, AccountController accountController);

	/**
	 * Sets the bundle and updates the button visibility.
	 */
	public abstract void updateButtons(BundleKey bundle, boolean showAll);
	
}
