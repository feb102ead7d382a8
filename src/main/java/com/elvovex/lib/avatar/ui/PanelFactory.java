/*
 * Key whose createBinding returns a new PanelCreator holding this key on each call.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PanelFactory extends Key {

	@Override public Binding createBinding() {
        return createCreator();
    }

	public AbstractPanelCreator createCreator() {
        return new PanelCreator(this);
    }

}
