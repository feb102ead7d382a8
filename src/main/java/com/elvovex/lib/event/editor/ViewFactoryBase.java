package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * Ties every subclass to EventContentView.factory; final so the key cannot be changed.
 */
public abstract class ViewFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return EventContentView.factory;
	}
	
}
