/*
 * Supplies the registry, once LoadingScreen.doDone registers it, with a spinner picker that shows
 * the account holder's banner image. Each bind call builds a new picker and ignores the resolver.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.ComponentFactory;
import com.elvovex.lib.ui.widget2.SpinnerPicker;
import com.elvovex.lib.icon.BannerIcon;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class BackgroundFactory extends ComponentFactory {
	
	final LoadingScreen owner;
	
	BackgroundFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new SpinnerPicker(new BannerIcon(AccountScreenHolder.getInstance().getBannerImage()));
	}
	
}
