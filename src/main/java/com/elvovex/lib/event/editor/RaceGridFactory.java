/*
 * Key whose binding is a new RaceGridViewFactory, so resolving RaceGridBase.FACTORY yields
 * EventEnrollmentPanel views.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RaceGridFactory extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}
	
	public RaceGridViewFactoryBase createFactory() {
		return new RaceGridViewFactory(this);
	}

}
