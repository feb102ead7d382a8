/*
 * Key object stored in PlanWidgetBase.factory; each createBinding returns a new PlanWidgetFactory
 * linked to it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PlanWidgetProvider extends Key {
	
	public PlanWidgetProviderBase createWidget() {
		return new PlanWidgetFactory(this);
	}

	@Override
	public Binding createBinding() {
		return createWidget();
	}

}
