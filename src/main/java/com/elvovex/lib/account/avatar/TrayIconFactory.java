/*
 * Key for the tray icon view; its binding builds TrayIconItem instances with the bound resolver.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class TrayIconFactory extends Key {

	@Override
	public Binding createBinding() {
		return this.createProvider();
	}

	public TrayIconProvider createProvider() {
		return new TrayIconProviderImpl(this);
	}

}
