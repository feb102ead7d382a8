/*
 * State entered when the redeem page is shown: enter opens a translated redeeming wait text and
 * sends the stored code to the promo service. The RedeemCallback it passes carries that wait text
 * so that later stages can close it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.account.avatar.DefaultStateListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class RedeemTask extends DefaultStateListener {

    final RedeemPromoAction owner;
    final String code;
    
    RedeemTask(RedeemPromoAction owner, String code) {
        this.owner = owner;
        this.code = code;
    }

	@Override
	public void enter() {
        TextField waitIndicator = Ui.createTextWith(Messages.translate("redeemingDOT[i18n]: redeeming..."));
        this.owner.owner.client.getConnection().getPromoService().redeem(new RedeemCallback(this, waitIndicator), this.code);
	}
    
}
