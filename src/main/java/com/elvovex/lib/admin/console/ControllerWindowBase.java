/*
 * Abstract painter for the admin controller window; its static factory key is what the registry
 * uses to resolve an implementation.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;

public abstract class ControllerWindowBase extends com.elvovex.lib.delegate.Painter {

	public static final com.elvovex.lib.delegate.Key factory = new ControllerWindowFactory();

	protected ControllerWindowBase(com.elvovex.lib.delegate.Resolver resolver) {
		// register with delegator
		super(resolver);
	}
	
	public abstract void setTarget(Components target);

}
