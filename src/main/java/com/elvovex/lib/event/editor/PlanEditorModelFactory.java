/*
 * Binding for PlanEditorModel.factory that builds a BannedEditPanel over the given resolver.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PlanEditorModelFactory extends PlanEditorModelProviderBase {

	final PlanEditorModelProvider owner;

	PlanEditorModelFactory(PlanEditorModelProvider owner) {
		this.owner = owner;
	}

	/**
	 * Calls createModel on every bind, so each bind gets a new model and none is shared.
	 */
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createModel(resolver);
	}

	public PlanEditorModel createModel(Resolver resolver) {
		return new BannedEditPanel(resolver);
	}

}
