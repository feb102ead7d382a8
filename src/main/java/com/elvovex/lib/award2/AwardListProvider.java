/*
 * Binding for the award list key; each bind creates a new AwardListPanel through createList.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AwardListProvider extends AwardListDescriptor {

	final AwardListFactory factory;
	
	AwardListProvider(AwardListFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public ScopedResolver bind(Resolver context) {
		return createList(context);
	}
	
	public AwardListBase createList(Resolver resolver) {
    	// Built with the no-argument constructor, so it resolves from Registry.DEFAULT.
    	return new AwardListPanel();
    }

}
