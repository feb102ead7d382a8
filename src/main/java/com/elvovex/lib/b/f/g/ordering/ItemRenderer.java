/*
 * Abstract view host for a pack list. Subclasses accept item event handlers and are driven through
 * process with the pack cache, services, a Mode and a maximum size. FACTORY is the key that
 * ItemBinding reports and that produces these renderers.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.pack.cache.PackCache;

public abstract class ItemRenderer extends ViewHost {
	public static final Key FACTORY = new ItemRendererFactory();
	protected ItemRenderer(Resolver resolver) { super(resolver); }

	public abstract void addListener(ItemEventHandler listener);

	public abstract void process(PackCache store, BundleRepository model, CashService purchase, GameCoinCatalog report, AccountController avatar, Mode mode, long maxSize);

}
