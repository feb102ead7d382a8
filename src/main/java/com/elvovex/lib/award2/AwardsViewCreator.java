/*
 * Binding behind the awards key. createView builds a new AwardsView on Registry.DEFAULT with null
 * icons, so the resolver passed to bind is not handed on.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AwardsViewCreator extends AwardsViewCreatorBase {

	final AwardsViewType type;
	
	AwardsViewCreator(AwardsViewType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public AwardsViewBase createView(Resolver resolver) {
		return new AwardsView(null);
	}
}
