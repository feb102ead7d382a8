/*
 * Base binding for the promo page, always reporting the static page key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PromoPageFactoryProvider implements Binding {

	@Override
	public final Key getKey() { return PromoPage.factory; }

}
