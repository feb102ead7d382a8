/*
 * Fixes every PanelBase binding's key to PanelBase.TYPE; subclasses supply bind.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PanelBaseHandle implements Binding {

	/** Returns the key.  */
	@Override
	public final Key getKey() {
		return PanelBase.TYPE;
	}
}
