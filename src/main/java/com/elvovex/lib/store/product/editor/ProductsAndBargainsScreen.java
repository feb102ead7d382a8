/*
 * Products screen that shows a single-select frame labelled Products & Bargains. The frame wraps a
 * fixed 590 by 400 scrolling area around a product list controller whose view comes from the
 * resolver. onError adds the frame to a surface, and update asks the controller to show products
 * for the given context.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.daemon.Components;

public class ProductsAndBargainsScreen extends ProductsScreen {

	/**
	 * Initialized before the constructor body runs, so the scroll area built there can wrap it.
	 */
	private ProductListController bargainsPanel = new ProductListController((ProductsView)resolve(ProductsView.VIEW_TYPE));
	private SingleSelect contentPanel = new SingleSelect(getBase().getTouch());
	
	public ProductsAndBargainsScreen() {
		this(Registry.DEFAULT);
	}
	
	public ProductsAndBargainsScreen(Resolver resolver) {
		super(resolver);
		contentPanel.setLabel(Messages.translate("ProductsAndBargains[i18n]: Products & Bargains"));
		contentPanel.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().getDecoder(), bargainsPanel), 590, 400));
	}
	
	@Override
	public void onError(Surface window) {
		window.addFrame(this.contentPanel);
	}

	@Override
	public void update(Components context) {
		bargainsPanel.showProducts(context);
	}
	
}
