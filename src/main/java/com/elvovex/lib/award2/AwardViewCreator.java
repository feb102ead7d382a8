/*
 * Binding behind the award key. createView builds a new AwardDetailView on Registry.DEFAULT, so
 * the resolver passed to bind never reaches the view.
 */
package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class AwardViewCreator extends AwardViewCreatorBase {

	final AwardViewType type;
	
	AwardViewCreator(AwardViewType type) {
		this.type = type;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createView(resolver);
	}

	public AwardViewBase createView(Resolver resolver) {
		return new AwardDetailView();
	}
}
