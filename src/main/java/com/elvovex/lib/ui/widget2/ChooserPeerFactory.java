package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Key whose binding creates the default chooser peer.
 */
final class ChooserPeerFactory extends Key {

	@Override
	public Binding createBinding() {
		return new DefaultChooserProvider(this);
	}

}
