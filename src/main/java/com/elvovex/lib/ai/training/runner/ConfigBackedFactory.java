/*
 * Provides a PurchaseView through bind. Each call wraps the product source of
 * AccountScreenHolder.getInstance() in a new ProductIcon and builds a new view around it, while
 * owner keeps the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.store.product.editor.ProductIcon;
import com.elvovex.lib.store.product.editor.PurchaseView;
import com.elvovex.lib.store.product.editor.PurchaseViewProviderBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ConfigBackedFactory extends PurchaseViewProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ConfigBackedFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new PurchaseView(new ProductIcon(AccountScreenHolder.getInstance().getProductSource()));
	}
}
