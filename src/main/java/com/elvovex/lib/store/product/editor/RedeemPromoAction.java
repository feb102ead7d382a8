/*
 * Enter-key handler that takes the owner's search field text as the promo code and shows a
 * RedeemTask for it through the client's undo manager.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.editor.field.EnterKeyAdapter;

class RedeemPromoAction extends EnterKeyAdapter {

    final ProductSearchView owner;
	
    RedeemPromoAction(ProductSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onEnter() {
		final String code = this.owner.searchField.getText().toString();
		this.owner.client.getUndoManager().showPage(new RedeemTask(this, code));
	}

}
