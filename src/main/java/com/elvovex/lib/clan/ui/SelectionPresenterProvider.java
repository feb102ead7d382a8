/*
 * Binding that builds a new CopyableSelectionPresenter per host, using the account screen's
 * background images.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;

class SelectionPresenterProvider extends PresenterFactoryBase {

	final SelectionPresenterFactory owner;

	SelectionPresenterProvider(SelectionPresenterFactory owner) {
		this.owner = owner;
	}

	@Override
	public SelectionPresenter bind(Resolver host) {
		return new CopyableSelectionPresenter(host);
	}
	
}
