/*
 * Key for combo-box bases; its ComboBoxPeerFactory binding creates a ComboBoxImpl on each bind.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ComboBoxFactory extends Key {

	@Override
	public Binding createBinding() {
		return createPeer();
	}
	
	public ComboBoxPeerBase createPeer() {
		return new ComboBoxPeerFactory(this);
	}
	
}
