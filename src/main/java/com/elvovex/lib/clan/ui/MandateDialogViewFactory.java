/*
 * Key for dialog views; createBinding delegates to createDialogView, which builds an ItemFactory
 * given this key.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class MandateDialogViewFactory extends Key {

	@Override
	public Binding createBinding() {
		return createDialogView();
	}

	
	public ItemFactoryBase createDialogView() {
		return new ItemFactory(this);
	}
	
	
	
}
