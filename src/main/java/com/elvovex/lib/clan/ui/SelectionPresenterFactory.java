/*
 * Registry key whose binding is a SelectionPresenterProvider, so resolving it yields a
 * CopyableSelectionPresenter.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class SelectionPresenterFactory extends Key {

	@Override
	public Binding createBinding() {
		return this.createFactory();
	}

	public PresenterFactoryBase createFactory() {
		return new SelectionPresenterProvider(this);
	}

}
