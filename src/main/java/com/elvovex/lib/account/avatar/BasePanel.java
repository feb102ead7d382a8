/*
 * Declares the abstract panel type that subclasses extend with setPaused, and the shared key whose
 * bindings build its panels.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;

public abstract class BasePanel extends AppScreen {

	/**
	 * One PanelFactory instance, and every PanelBuilderBase returns it as its key.
	 */
	public static final Key factory = new PanelFactory();

	/** Same as factory. */
	public static final Key FACTORY = factory;
	
	protected BasePanel(Resolver resolver, Components components, AccountContext context) {
		super(resolver, components, context);
	}
	
  public abstract void setPaused(boolean paused);
}
