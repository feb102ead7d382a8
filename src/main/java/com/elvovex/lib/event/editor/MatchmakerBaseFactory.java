/*
 * Key for MatchmakerBase whose binding is a MatchmakerBaseFactoryInstance that builds the views.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class MatchmakerBaseFactory extends Key {

	@Override
	public Binding createBinding() {
		return createProvider();
	}
	
    public MatchmakerBaseProvider createProvider() {
        return new MatchmakerBaseFactoryInstance(this);
    }

}
