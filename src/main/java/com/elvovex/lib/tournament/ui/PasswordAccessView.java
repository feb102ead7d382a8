package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Password access view.
 */
public abstract class PasswordAccessView extends Painter {

	// the factory
	public static final Key factory = new PasswordAccessViewFactory();

	/**
	 * Concrete views are obtained through the factory key, not built directly.
	 */
	protected PasswordAccessView(Resolver parent) {
		super(parent);
	}

	/**
	 * Sets the callback to handle password entry.
	 */
	public abstract void setCallback(PasswordEnteredListener callback);
}
