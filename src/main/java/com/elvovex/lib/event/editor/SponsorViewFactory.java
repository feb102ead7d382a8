/*
 * Key whose createBinding returns a new ViewFactoryImpl, a binding that reports
 * EventContentView.factory as its key and builds EventPanel views.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SponsorViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createViewFactory();
	}
	
	public ViewFactoryBase createViewFactory() {
		return new ViewFactoryImpl(this);
	}

}
