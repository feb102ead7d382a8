/*
 * Abstract game detail view whose FACTORY key binds to GameViewCreator, which builds
 * GameDetailView instances for a resolver scope.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class GameViewBase extends ViewHost {
	
	/**
	 * Shared key instance, which GameViewProvider.getKey also returns so bindings match it.
	 */
	public static final Key FACTORY = new GameViewFactory();
			
	protected GameViewBase(Resolver resolver) { super(resolver); }
	public abstract void setListener(ScenarioListener listener);
	public abstract void setScenario(PackCache scenario, BundleRepository options,
			CashService context, GameCoinCatalog catalog, GameBoard layout,
			AccountController dataSource);
	/**
	 * Callers are expected to call setListener and setScenario before this method builds the view
	 * for the key.
	 */
	public abstract void loadScenario(BundleKey id, ViewMode mode);
	
}
