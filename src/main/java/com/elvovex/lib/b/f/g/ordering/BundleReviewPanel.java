/*
 * Base type for the review view resolved through FACTORY, which BundleReviewStrategy maps to
 * DownloadRequiredDialog. Implementations take a download listener and the pack cache with its
 * repository, cash service, coin catalog and account controller. They also take the pack key and
 * version to show.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class BundleReviewPanel extends Painter {
	
	public static final Key FACTORY = new BundleReviewFactory();
	
	protected BundleReviewPanel(Resolver resolver) {
		super(resolver);
	}
	
	public abstract void setListener(DownloadListener listener);
	public abstract void setBundle(PackCache bundle, BundleRepository repository, CashService cashService, GameCoinCatalog gameCoinCatalog, AccountController controller);
	public abstract void setState(PackKey map, Version version);

}
