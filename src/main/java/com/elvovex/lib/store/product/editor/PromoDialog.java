/*
 * Presenter for the promo generator dialog. The static show resolves the page, passes the
 * Components to it through showInfo and only then shows the dialog, so the page's lists are filled
 * before they are displayed. getPage returns the page typed as PromoDialogPage.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class PromoDialog extends Presenter {

    public PromoDialog() {
        this((PromoDialogPage) DelegatingView.RESOLVER.resolve(PromoDialogPage.factory));
    }
	
	public PromoDialog(PromoDialogPage page) {
		super(page);
	}
	
	public static void show(Components info) {
		PromoDialog dialog = new PromoDialog();
		dialog.showInfo(info);
		dialog.show();
	}

    @Override
    public Painter getRegistry() {
        return this.getPage();
    }
	
	public PromoDialogPage getPage() {
		return (PromoDialogPage) super.getRegistry();
	}

	public void showInfo(Components info) {
        this.getPage().display(info);
	}
}
