/*
 * Key for the investigation component; asking it for a binding yields a new
 * InvestigationComponentFactory tied to this key instance.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * The component type.
 */
final class InvestigationComponentType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}
	
    public InvestigationComponentFactoryBase createFactory() {
    	return new InvestigationComponentFactory(this);
    }
	
}
