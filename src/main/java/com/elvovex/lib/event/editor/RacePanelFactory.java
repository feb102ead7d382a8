/*
 * Key whose binding is a new RacePanelViewFactory, so resolving RacePanelBase.FACTORY gives a
 * RaceGridPanel.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RacePanelFactory extends Key {

	@Override
	public Binding createBinding() {
		return createView();
	}
	
	public RacePanelViewFactoryBase createView() {
		return new RacePanelViewFactory(this);
	}

}
