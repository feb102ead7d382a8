/*
 * Key whose binding is a new SponsorPanelViewFactory, so resolving SponsorPanelBase.FACTORY gives
 * a SponsorInfoPanel.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SponsorPanelFactory extends Key {

	@Override
	public Binding createBinding() {
		return createViewFactory();
	}
	
	public SponsorPanelViewFactoryBase createViewFactory() {
		return new SponsorPanelViewFactory(this);
	}

}
