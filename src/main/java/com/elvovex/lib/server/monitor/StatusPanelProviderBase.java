/*
 * Base binding whose key is fixed to StatusPanelBase.FACTORY; getKey is final, so subclasses
 * cannot change it.
 */
package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class StatusPanelProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return StatusPanelBase.FACTORY;
	}	
	
}
