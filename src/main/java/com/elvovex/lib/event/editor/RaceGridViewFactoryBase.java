/*
 * Fixes the key of every subclass to RaceGridBase.FACTORY. The method is final, so subclasses
 * cannot change it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RaceGridViewFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return RaceGridBase.FACTORY;
	}
	
}
