package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.SingleSelect;

/**
 * Window that hosts the coin purchase view.
 */
public class CoinsDialogPageImpl extends StoreScreen {
	
    /**
     * Field initializers run before the constructor body, so the window exists when its title and
     * content are set.
     */
    private CoinPurchaseView coinPurchaseView = new CoinPurchaseView((CoinPurchasePage) this.resolve(CoinPurchasePage.factory));
    private SingleSelect window = new SingleSelect(this.getStyles().windowStyle());
	
	public CoinsDialogPageImpl() {
		this(Registry.DEFAULT);
	}
	
	public CoinsDialogPageImpl(Resolver resolver) {
		super(resolver);
		this.window.setTitle(Messages.translate("Coins[i18n]: Coins"));
		// Content is fixed at 480 by 340.
		this.window.setContent(Ui.sized(this.coinPurchaseView, 480, 340));
	}

	@Override
	public void attach(Surface source) {
		source.add(this.window);
	}

}
