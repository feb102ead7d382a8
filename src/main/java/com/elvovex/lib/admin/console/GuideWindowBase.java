/*
 * Abstract painter for the admin guide; its static factory key lets the registry resolve an
 * implementation.
 */
package com.elvovex.lib.admin.console;

public abstract class GuideWindowBase extends com.elvovex.lib.delegate.Painter {

	public static final com.elvovex.lib.delegate.Key factory = new GuideWindowFactory();

	protected GuideWindowBase(com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);
	}
	
}
