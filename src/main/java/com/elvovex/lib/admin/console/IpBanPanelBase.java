/*
 * Abstract ban-panel host resolved through its factory key; setTarget supplies the Components the
 * panel acts on.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;

public abstract class IpBanPanelBase extends com.elvovex.lib.delegate.ViewHost {

	public static final com.elvovex.lib.delegate.Key factory = new IpBanPanelFactory();

	protected IpBanPanelBase(com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);
	}

	public abstract void setTarget(Components target);

}
