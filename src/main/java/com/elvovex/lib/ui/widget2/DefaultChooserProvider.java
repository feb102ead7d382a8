package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Binding that builds a new DefaultChooserPeer each time it is bound.
 */
class DefaultChooserProvider extends ChooserProviderBase {

	final ChooserPeerFactory factory;

	DefaultChooserProvider(ChooserPeerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver create(Resolver resolver) {
		return new DefaultChooserPeer(resolver);
	}

}
