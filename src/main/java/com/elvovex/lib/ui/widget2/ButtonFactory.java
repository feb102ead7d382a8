/*
 * Key whose binding, a ButtonPeerFactory, builds a SpinnerPicker as the PageComponent on each
 * bind.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ButtonFactory extends Key {

	@Override
	public Binding createBinding() {
		return createPeer();
	}
	
	public ComponentFactory createPeer() {
		return new ButtonPeerFactory(this);
	}
	
}
