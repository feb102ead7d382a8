/*
 * Key for the TrayItem view; its binding creates a new FullscreenPanel on each bind.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TrayItemFactory extends Key {

	@Override
	public Binding createBinding() {
		return this.createProvider();
	}

	public TrayItemProvider createProvider() {
		return new TrayItemProviderImpl(this);
	}

}
