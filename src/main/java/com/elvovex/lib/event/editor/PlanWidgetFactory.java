/*
 * Binding for PlanWidgetBase.factory whose bind returns a new PlanEditorPanel on every call, so no
 * panel is shared.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PlanWidgetFactory extends PlanWidgetProviderBase {

	final PlanWidgetProvider owner;

	PlanWidgetFactory(PlanWidgetProvider owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createWidget(resolver);
	}

	public PlanWidgetBase createWidget(Resolver resolver) {
		return new PlanEditorPanel(null);
	}

}
