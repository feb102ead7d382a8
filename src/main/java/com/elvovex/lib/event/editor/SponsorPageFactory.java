/*
 * Key whose binding is a new SponsorPageViewFactory, so resolving SponsorPageBase.FACTORY yields a
 * SponsorPageView.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SponsorPageFactory extends Key {

	@Override
	public Binding createBinding() {
		return createViewFactory();
	}
	
	public SponsorPageViewFactoryBase createViewFactory() {
		return new SponsorPageViewFactory(this);
	}

}
