package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Ties every panel peer binding to the shared PanelPeer.FACTORY key.
 */
public abstract class PanelPeerCreator implements Binding {

	@Override
	public final Key getKey() {
		return PanelPeer.FACTORY;
	}

}
