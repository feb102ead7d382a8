/*
 * Key whose bindings are new PanelBuilder instances.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PanelFactory extends Key {

	@Override
	public Binding createBinding() {
    // Each call returns a fresh builder tied to this factory.
    return createBuilder();
	}

	public PanelBuilderBase createBuilder() {
		return new PanelBuilder(this);
	}
}
