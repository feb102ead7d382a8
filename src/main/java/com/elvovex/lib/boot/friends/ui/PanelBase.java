/*
 * Abstract friends panel built on Painter with a resolver scope, whose subclasses must accept an
 * ItemListener; FACTORY is the key for building one.
 */
package com.elvovex.lib.boot.friends.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class PanelBase extends Painter {
	
	/**
	 * Key whose binding builds a FriendsListPanel through PanelProvider.
	 */
	public static final Key FACTORY = new PanelFactory();
	
	protected PanelBase(Resolver scope) {
		super(scope);
	}

	public abstract void setListener(ItemListener listener);
	
}
