/*
 * Key whose binding is an IpBanPanelProvider built around this key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Key;

final class IpBanPanelFactory extends Key {

	@Override
	public IpBanPanelProviderBase createBinding() {
		return new IpBanPanelProvider(this);
	}

}
