/*
 * Abstract contract for the bundle list view, registered under FACTORY, whose binding creates
 * BundleListView. Callers resolve an implementation, call setup with the services and the editable
 * flag, and call setListener to receive row selections.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;

public abstract class BundleListViewBase extends ViewHost {

	public static final Key FACTORY = new BundleListViewFactory();
	
	protected BundleListViewBase(Resolver registry) {
		super(registry);
	}
	
	/**
	 * editable chooses the mode: true lists only the installed bundles, marked PLAY; false puts
	 * the edit-store bundles first, marked EDIT, and marks installed ones VIEW.
	 */
	public abstract void setup(PackCache bundleSource, BundleRepository installedBundles, CashService bundleLocation, GameCoinCatalog bundleFilter, GameBoard bundleSorter, AccountController bundleOptions, boolean editable);

	public abstract void setListener(BundleListener listener);

}
