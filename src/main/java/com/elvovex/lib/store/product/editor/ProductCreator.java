/*
 * Creates a product of a chosen type. onSelect picks the type by index, shows a progress field and
 * starts a cash service load. The CreateListener of that load then opens the editing dialog for
 * the stored callback.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.text.editor.field.TextField;

final class ProductCreator implements Callback {

	final ProductType[] types;
	final CashService cash;
	final ProductCallback callback;

	ProductCreator(ProductType[] types, CashService cash, ProductCallback callback) {
		this.types = types;
		this.cash = cash;
		this.callback = callback;
	}

	@Override
	public void onSelect(int index) {
		// The index must lie within types; otherwise an ArrayIndexOutOfBoundsException is thrown
		// before any request starts.
		ProductType type = types[index]; 
		
		// progress...
		TextField field = TextField.create(Messages.translate("creating[i18n]: creating") + "...");

		// create product...
		cash.loadWith(new CreateListener(this, field), type);
	}

	@Override
	public void onCancel() {
		// nothing to do
	}

}
