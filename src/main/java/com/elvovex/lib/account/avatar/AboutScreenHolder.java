/*
 * Wraps an about screen in a delegating view. The no-argument constructor gets the screen by
 * resolving AboutScreenBase.FACTORY through the shared resolver, and getDelegate returns that same
 * screen.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class AboutScreenHolder extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getScreen();
	}

	public AboutScreenHolder() {
		this((AboutScreenBase)DelegatingView.RESOLVER.resolve(AboutScreenBase.FACTORY));
	}

	public AboutScreenHolder(AboutScreenBase aboutScreen) {
		super(aboutScreen);
	}

	public AboutScreenBase getScreen() {
		return (AboutScreenBase)super.getDelegate();
	}

}
