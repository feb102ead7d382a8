/*
 * Key for InvestigationPane; each createBinding call returns a new InvestigationPaneFactory bound
 * to this key.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class InvestigationPaneType extends Key {

	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public InvestigationPaneFactoryBase createFactory() {
		return new InvestigationPaneFactory(this);
	}
	
}
