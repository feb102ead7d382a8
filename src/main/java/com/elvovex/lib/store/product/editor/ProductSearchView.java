/*
 * Page whose key element is a single line editor, with entered text handled by a RedeemPromoAction
 * listener. display only records the given store in client.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.daemon.Components;

public class ProductSearchView extends PromoPage {

	Components client;
	LineEditor searchField;

	public ProductSearchView() {
		this(Registry.DEFAULT);
	}
	
	public ProductSearchView(Resolver resources) {
		super(resources);
		searchField = new PromoListItem(this, getBase().getBundle(), 35);
		// The editor starts empty and shows a translated hint ending in three dots until the user
		// types.
		searchField.setText("");
		searchField.setHint(Messages.translate("Enterhere[i18n]: Enter here") + "...");
		searchField.setListener(new RedeemPromoAction(this));

	}
	
	public @Override Element getKey() {
		return searchField;
	}

	@Override
	public void display(Components store) {
		this.client = store;
	}
	
}
