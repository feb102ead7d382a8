/*
 * Binding that builds a MandateDialogView for each host; its key comes from ItemFactoryBase.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;

class ItemFactory extends ItemFactoryBase {

	final MandateDialogViewFactory owner;

	ItemFactory(MandateDialogViewFactory owner) {
		this.owner = owner;
	}

	@Override
	public MandateDialogViewBase bind(Resolver host) {
		return new MandateDialogView(host);
	}
	
}
