/*
 * Base binding for the promo dialog page, tied to the page's static key.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PromoDialogPageFactoryProvider implements Binding {

	@Override
	public final Key getKey() { return PromoDialogPage.factory; }

}
