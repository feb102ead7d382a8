/*
 * Key object stored in PlanEditorModel.factory; each createBinding returns a new
 * PlanEditorModelFactory linked to it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PlanEditorModelProvider extends Key {
	
	public PlanEditorModelProviderBase createFactory() {
		return new PlanEditorModelFactory(this);
	}

	@Override
	public Binding createBinding() {
		return createFactory();
	}

}
