/*
 * Wraps a PanelBase as the delegate of a DelegatingView. The no-argument form resolves the panel
 * from the default registry by PanelBase.TYPE, and both getters cast the stored delegate back to
 * PanelBase.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.DelegatingView;

/**
 * This container manages the permission pane.
 */
public class PermissionsPaneContainer extends DelegatingView {
	
	@Override
	public PanelBase getDelegate() {
		return (PanelBase) super.getDelegate();
	}
	
	public PermissionsPaneContainer() {
		this((PanelBase) DEFAULT.resolve(PanelBase.TYPE));
	}
	
	public PermissionsPaneContainer(PanelBase permissions) {
		super(permissions);
	}
	
	
	// **** INTERFACE ****
	
	public PanelBase getPermissionsPane() {
		return (PanelBase) super.getDelegate();
	}
	
}
