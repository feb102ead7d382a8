/*
 * Key for MatchmakerPanelBase whose binding is a MatchmakerPanelFactoryInstance that builds the
 * panels.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class MatchmakerPanelFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
    public MatchmakerPanelProvider createProvider() {
        return new MatchmakerPanelFactoryInstance(this);
    }

}
