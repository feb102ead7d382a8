/*
 * Binding base whose final getKey returns PayWithCoinsController.factory, so every subclass
 * registers under that key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ViewProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PayWithCoinsController.factory;
	}

}
