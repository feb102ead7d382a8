/*
 * Binding that returns a new IpBanPanel for the given resolver on each bind call.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;

class IpBanPanelProvider extends IpBanPanelProviderBase {

	final IpBanPanelFactory factory;
	
	IpBanPanelProvider(IpBanPanelFactory factory) {
		this.factory = factory;
	}

	@Override
	public IpBanPanelBase bind(Resolver resolver) {
		return new IpBanPanel(resolver);
	}

}
