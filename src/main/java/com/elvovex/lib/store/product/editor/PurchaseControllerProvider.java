/*
 * Binding for PurchaseController2.factory. Each bind builds a new ProductSelectionScreen from the
 * resolver, an Icon around the account screen's store image and the current settings context, so
 * no screen is shared between binds.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PurchaseControllerProvider extends PurchaseControllerProviderBase {

	final PurchaseControllerFactory factory;
	
	PurchaseControllerProvider(PurchaseControllerFactory factory) {
		this.factory = factory;
	}

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createController(resolver);
	}
	
	public PurchaseController2 createController(Resolver resolver) {
		// The screen gets the store icon and the current context, as its constructor uses both.
		return new ProductSelectionScreen(resolver, new Icon(AccountScreenHolder.getInstance().getStoreImage()), SettingsHolder.getCurrent());
	}
	
}
