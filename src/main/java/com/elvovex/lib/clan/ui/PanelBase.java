package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/** UI delegate.  */
public abstract class PanelBase extends ViewHost {
	
	/** Key to create an instance.
	 */
	public static final Key TYPE = new PanelBaseType();
	
	/**
	 * Built through TYPE, which resolves to PermissionsView in PanelBaseCreator.
	 */
	protected PanelBase(Resolver resolver) {
		super(resolver);
	}
}
