/*
 * Base binding whose final getKey ties every subclass to PlanEditorModel.factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PlanEditorModelProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PlanEditorModel.factory;
	}
	
}
