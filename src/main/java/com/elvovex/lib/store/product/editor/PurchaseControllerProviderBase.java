/*
 * Fixes the binding key to PurchaseController2.factory; subclasses cannot override it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PurchaseControllerProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return PurchaseController2.factory;
	}

}
