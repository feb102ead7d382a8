/*
 * Binding under UserLinkBase.FACTORY that creates a new UserLinkImpl on each bind, using its
 * no-argument constructor; the scope is not passed on.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PanelFactory extends PanelFactoryBase {

	final UserLinkFactory host;
	
	PanelFactory(UserLinkFactory outer) {
		this.host = outer;
	}

	@Override
	public ScopedResolver bind(Resolver scope) {
		return createPanel(scope);
	}
	
	
	public UserLinkBase createPanel(Resolver scope) {
		return new UserLinkImpl();
	}
	
	
}
