/*
 * Lists products and their offers. update clears the layout down to the model label and requests
 * two lists from the account's cash service: fetch into ascending and sweep into descending. It
 * then registers a ProductListRefresh that rebuilds the panel from both holders.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.chat.ui2.ImageSet;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ProductListPanel extends ProductsView {

	WeightedLinearLayout panel = Ui.createLayout(64);

	public ProductListPanel(ImageSet images) {
		super(Registry.DEFAULT);
		
		// model is set by its field initializer, which runs after super and before this body, so
		// it is not null here.
		panel.addExpanding(model);
    }

	@Override
	public Element getKey() {
		return panel;
	}

	@Override
	public void update(Components account) {
		// reset UI
		panel.removeAll();
		panel.addExpanding(model);

		// load account...
		ResourceLoader loader = new ResourceLoader();

		// bid...
		SettableValueHolder ascending = new SettableValueHolder();
		SettableValueHolder descending = new SettableValueHolder();
		
		// Both requests span the whole range from 0 to Long.MAX_VALUE.
		account.getConnection().getCashService().fetch(loader.addResult(ascending), 0L, Long.MAX_VALUE, true);
		account.getConnection().getCashService().sweep(loader.addResult(descending), 0L, Long.MAX_VALUE, true);

		// update UI...
		loader.setProgressListener(new ProductListRefresh(this, account, ascending, descending));
	}

	private TextLabel model = new TextLabel(getBase().getCrypto());

}
