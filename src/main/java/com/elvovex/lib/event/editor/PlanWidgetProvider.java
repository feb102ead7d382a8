package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.core.ui.delegate.DelegateKey;

/**
 * Delegate key whose bindings produce PlanWidgetFactory instances.
 */
final class PlanWidgetProvider extends DelegateKey {
	
	public PlanWidgetProviderBase createWidget() {
		return new PlanWidgetFactory(this);
	}

	@Override
	public Binding createBinding() {
		return createWidget();
	}

}
