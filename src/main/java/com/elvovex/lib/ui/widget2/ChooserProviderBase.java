package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * All chooser providers report the shared ChooserPeer key; subclasses create the peer.
 */
public abstract class ChooserProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return ChooserPeer.factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return create(resolver);
	}

	public abstract ScopedResolver create(Resolver resolver);

}
