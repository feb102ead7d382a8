/*
 * Fixes the binding key to RestorePurchasesController.factory; subclasses cannot override it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RestorePurchasesControllerProviderBase implements Binding {

	@Override
	public final Key getKey() {
		return RestorePurchasesController.factory;
	}
	
}
