/*
 * View wrapper around an IpBanPanelBase page that passes the Components target to the page at
 * construction and exposes the page as its delegate.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public class ControllerPanel extends com.elvovex.lib.delegate.DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getPage();
	}

	public ControllerPanel(IpBanPanelBase panel, Components target) {
		// register with delegator
		super(panel);
		
		// set target
		panel.setTarget(target);
	}
	
	public IpBanPanelBase getPage() {
		return (IpBanPanelBase) super.getDelegate();
	}
	
}
