/*
 * Click handler for the promo generator's Generate button. When the session is logged in, it reads
 * the amount and the selected promo type and passes the product's id, prices and name with that
 * amount to the promo service's generate call. Otherwise it shows a translated not-logged-in
 * message.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.b.b.b.login.ProductItem;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;

class GenerateAction extends ButtonAdapter2 {
	
    final PromoGeneratorPage owner;

    GenerateAction(PromoGeneratorPage owner) { this.owner = owner; }

	@Override
	public void onClick() {
        if (this.owner.coinInfo.getConnection().getSession().isLoggedIn()) {
            TextField waitIndicator = Ui.createTextWith(Messages.translate("creatingDOT[i18n]: creating..."));
            int amount = this.owner.amountSpinner.getValue();
            // The drop-down index maps straight onto the products array because display adds one
            // item per product, in order; coinInfo is set by display, so display must run before a
            // click.
            ProductItem product = this.owner.coinInfo.getDialogs().getProducts()[this.owner.typeList.getSelectedIndex()];
            this.owner.coinInfo.getConnection().getPromoService().generate(new GenerateCallback(this, waitIndicator), product.getProductId(), product.getPrices(), product.getName(), amount);
        } else {
            Ui.showMessage(Messages.translate("Notloggedin[i18n]: Not logged in."));
        }
	}

}
