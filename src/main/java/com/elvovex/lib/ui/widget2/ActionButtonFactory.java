/*
 * Key for action button bases: its binding is an ActionButtonPeerFactory, which builds an
 * ActionButtonImpl on each bind.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ActionButtonFactory extends Key {

	@Override
	public Binding createBinding() {
		return createPeer();
	}
	
	public ActionButtonPeerBase createPeer() {
		return new ActionButtonPeerFactory(this);
	}
	
}
