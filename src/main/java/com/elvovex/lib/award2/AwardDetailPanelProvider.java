/*
 * Binding that hands its resolver to createPanel, which builds a new AwardDetailPanel on each
 * bind.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AwardDetailPanelProvider extends AwardDetailDescriptor {

	final AwardDetailPanelFactory factory;
	
	AwardDetailPanelProvider(AwardDetailPanelFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver context) {
		return createPanel(context);
	}
	
	public AwardDetailPanelBase createPanel(Resolver resolver) {
    	// The panel is built with its no-argument constructor, which resolves from
    	// Registry.DEFAULT.
    	return new AwardDetailPanel();
    }

}
