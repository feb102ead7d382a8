/*
 * Key behind PanelBase.TYPE; each createBinding call returns a new PanelBaseCreator.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PanelBaseType extends Key {
	
	@Override
	public Binding createBinding() {
		return createView();
	}

	/** Creates a new instance.  */
	public PanelBaseHandle createView() {
		return new PanelBaseCreator(this);
	}
}
