/*
 * Key for choice bases; its binding, a ChoicePeerFactory, builds a ChoiceImpl on each bind.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ChoiceFactory extends Key {

	@Override
	public Binding createBinding() {
		return createPeer();
	}
	
	public ChoicePeerBase createPeer() {
		return new ChoicePeerFactory(this);
	}
	
}
