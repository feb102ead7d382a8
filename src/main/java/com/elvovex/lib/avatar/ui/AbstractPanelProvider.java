/*
 * Binding whose key is fixed to the combinations panel factory key.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractPanelProvider implements Binding {

	/**
	 * Final, so every subclass binds under CombinationsPanel.FACTORY and cannot pick another key.
	 */
	@Override
	public final Key getKey() {
		return CombinationsPanel.FACTORY;
	}
	
}
