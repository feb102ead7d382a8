/*
 * Abstract confirmation dialog registered under FACTORY, whose binding creates ConfirmDialogView.
 * BundleConfirmDialog sets a ConfirmCallback and then calls setup with the names and the services
 * taken from Components.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;

public abstract class ConfirmDialogBase extends Painter {

	public static final Key FACTORY = new ConfirmDialogFactory();

	protected ConfirmDialogBase(Resolver registry) {
		super(registry);
	}

	public abstract void setCallback(ConfirmCallback callback);

	/**
	 * ConfirmDialogView uses itemName and activityId as the question's title and text, storeName
	 * and target in the warning, and locationShare to decide whether to warn.
	 */
	public abstract void setup(CharSequence itemName, String activityId, CharSequence storeName, String target, PackCache repository, BundleRepository installedBundles, CashService serviceLocation, GameCoinCatalog locationShare, AccountController preferences);

}
