/*
 * Base binding whose final getKey ties every subclass to PlanWidgetBase.factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PlanWidgetProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PlanWidgetBase.factory;
	}
	
}
