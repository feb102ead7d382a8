/*
 * Registered by LoadingScreen.doDone; each bind returns a new PlaybackView showing the account
 * holder's lock image in a LockIcon, read from AccountScreenHolder.getInstance() when bound.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.AbstractPlaybackViewProvider;
import com.elvovex.lib.ui.widget2.PlaybackView;
import com.elvovex.lib.icon.LockIcon;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class ViewportFactory extends AbstractPlaybackViewProvider {
	
	final LoadingScreen owner;
	
	ViewportFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new PlaybackView(new LockIcon(AccountScreenHolder.getInstance().getLockImage()));
	}
	
}
