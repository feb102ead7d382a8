/*
 * Provides a PackageDownloadPresenter through bind. Each call wraps the bargain icon source of
 * AccountScreenHolder.getInstance() in new BargainIcons and builds a new presenter around them,
 * while owner keeps the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.b.f.g.ordering.PackViewFactoryBase;
import com.elvovex.lib.b.f.g.ordering.PackageDownloadPresenter;
import com.elvovex.lib.store.product.editor.BargainIcons;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PackageDownloadPresenterFactory extends PackViewFactoryBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ PackageDownloadPresenterFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new PackageDownloadPresenter(new BargainIcons(AccountScreenHolder.getInstance().getBargainIconSource()));
	}
}
