/*
 * Shows purchased items as a vertical list. setItems clears the layout and then adds either a
 * single n/a label or one ProductEditorController row per deadline, each paired with its product.
 * getKey returns the layout as the element to display.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.ui.widget2.TextComponent;

public class PurchaseListView extends PurchaseListViewBase {

	/**
	 * Created once and reused by every setItems call.
	 */
	private WeightedLinearLayout layout = Ui.createVertical(32);

	public PurchaseListView() {
		this(Registry.DEFAULT);
	}

	public PurchaseListView(Resolver resovler) {
		super(resovler);
	}

	@Override
	public Element getKey() {
		return layout;
	}

	@Override
	public void setItems(Deadline[] deadlines, Product[] products) {
		// Clearing first makes repeated calls replace the rows instead of adding to them.
		layout.removeAll();

		// check deadlines
		if (deadlines == null || deadlines.length <= 0) {
			// -> show n/a
			layout.addExpanding(new Label((TextComponent)resolve(TextComponent.type), Messages.translate("na[i18n]: n/a")));
		} else {
			// -> add
			for (int i = 0; i < deadlines.length; i++) {
				// Reached only for non-empty deadlines; when deadlines is null or empty, products
				// is never read.
				Deadline d = deadlines[i];
				// products must be at least as long as deadlines.
				Product p = products[i];

				// add product to the panel
				ProductEditorController row = new ProductEditorController(
							(ProductRowView)resolve(ProductRowView.factory));
				// A row view is resolved anew for each entry and filled with that entry's deadline
				// and product.
				row.showProduct(d, p);

				layout.append2(row);
			}
		}
	}

}
