/*
 * Binding for BundlePanel.FACTORY that answers each bind with a new BundleApprovalPanel on the
 * given resolver. A BundleActionDialog resolved this way therefore always gets the approval panel.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class BundlePanelStrategy extends BundlePanelFactoryBase {

	final BundlePanelFactory factory;
	
	BundlePanelStrategy(BundlePanelFactory factory) {
		super();
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPanel(resolver);
	}
	
	public BundlePanel createPanel(Resolver resolver) {
		return new BundleApprovalPanel(resolver);
	}
		
}
