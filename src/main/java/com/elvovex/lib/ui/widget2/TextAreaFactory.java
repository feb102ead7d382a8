/*
 * Key for text-area bases; its TextAreaPeerFactory binding creates a TextAreaImpl on each bind.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TextAreaFactory extends Key {

	@Override
	public Binding createBinding() {
		return createPeer();
	}
	
	public TextAreaPeerBase createPeer() {
		return new TextAreaPeerFactory(this);
	}
	
}
