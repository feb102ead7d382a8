/*
 * Base binding whose final getKey always reports QuickGamesPanelModel.FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class QuickGamesPanelProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return QuickGamesPanelModel.FACTORY;
	}
	
}
