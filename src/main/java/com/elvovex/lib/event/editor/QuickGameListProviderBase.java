/*
 * Base binding whose final getKey always reports QuickGameListModel.FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class QuickGameListProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return QuickGameListModel.FACTORY;
	}
	
}
