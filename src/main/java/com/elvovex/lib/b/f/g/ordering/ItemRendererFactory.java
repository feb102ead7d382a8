/*
 * Key whose createBinding returns a new ItemRendererProvider tied to this factory on each call.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ItemRendererFactory extends Key {
	@Override
	public Binding createBinding() { return this.create(); }
	public ItemBinding create() {
		return new ItemRendererProvider(this);
	}
}
