/*
 * Key whose binding is a new DefaultPanelPeerCreator holding this key, built on each createBinding
 * call.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PanelPeerFactory extends Key {

	@Override
	public Binding createBinding() {
		return createCreator();
	}
	
	public PanelPeerCreator createCreator() {
		return new DefaultPanelPeerCreator(this);
	}
	
}
