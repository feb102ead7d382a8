/*
 * Fixes the key of every subclass to RacePanelBase.FACTORY. The method is final.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RacePanelViewFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return RacePanelBase.FACTORY;
	}
	
}
