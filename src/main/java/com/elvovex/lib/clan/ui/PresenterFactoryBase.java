/*
 * Base for bindings registered under SelectionPresenter.FACTORY; subclasses choose which presenter
 * bind returns.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class PresenterFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return SelectionPresenter.FACTORY;
	}

}
