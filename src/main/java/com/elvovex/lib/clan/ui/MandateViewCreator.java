/*
 * Binding under the MandateView key that creates a MandateListPanel. The panel's no-argument
 * constructor ties it to Registry.DEFAULT, and the given scope is not passed on.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class MandateViewCreator extends MandateViewCreatorBase {

	final MandateViewFactory owner;
	
	MandateViewCreator(MandateViewFactory outer) {
		this.owner = outer;
	}

	@Override
	public ScopedResolver bind(Resolver scope) {
		return createView(scope);
	}
	
	
	public MandateView createView(Resolver scope) {
		return new MandateListPanel();
	}
	
	
}
