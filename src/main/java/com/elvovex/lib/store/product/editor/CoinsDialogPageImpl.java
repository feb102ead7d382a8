/*
 * Store screen holding a coin purchase view inside a labelled single-select window with a fixed
 * size of 480 by 340; onError adds that window as a frame to the given surface.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SingleSelect;

public class CoinsDialogPageImpl extends StoreScreen {
	
    /**
     * Field initializers run after the superclass constructor, so this page's own resolver is
     * already available to build the purchase page.
     */
    private CoinPurchaseView coinPurchaseView = new CoinPurchaseView((CoinPurchasePage) this.resolve(CoinPurchasePage.factory));
    private SingleSelect window = new SingleSelect(this.getBase().getTouch());
	
	public CoinsDialogPageImpl() {
		this(Registry.DEFAULT);
	}
	
	public CoinsDialogPageImpl(Resolver resolver) {
		super(resolver);
		this.window.setLabel(Messages.translate("Coins[i18n]: Coins"));
		this.window.setSelectedItem(Ui.createFixedSize(this.coinPurchaseView, 480, 340));
	}

	@Override
	public void onError(Surface source) {
		source.addFrame(this.window);
	}

}
