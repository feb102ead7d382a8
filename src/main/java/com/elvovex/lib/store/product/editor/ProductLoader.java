package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.daemon.Components;

public final class ProductLoader {

	/**
	 * Returns a view that shows a loading note until the product is loaded and then shows the product.
	 */
	static public Element load(Components store, ProductInfo info) {
		return load(store, info, null);
	}

	/**
	 * Returns a view that shows a loading note until the product is loaded and then shows the product,
	 * passing the given listener on to the product view.
	 */
	static public Element load(Components store, ProductInfo info, ProductListener listener) {
		// Shows a loading note now; the task swaps in the product view or an error line when the
		// load ends.
		WeightedLinearLayout view = Ui.createVertical(2);
		view.append(new TextLabel(Messages.translate("loading[i18n]: loading") + "..."));
		store.getConnection().getLoader().load(new ProductLoadTask(store, listener, view), info, true);
		return view;
	}
	
}
