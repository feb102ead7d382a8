/*
 * Binding that builds the PanelBase view: bind calls createPanel, which returns a new
 * PermissionsView, the kind ClanRoleMenuAction requests through PanelBase.TYPE.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PanelBaseCreator extends PanelBaseHandle {

	/** Creates a new instance.  */
	PanelBaseCreator(PanelBaseType type) {  }

	@Override
	public ScopedResolver bind(Resolver resolver) {
		return createPanel(resolver);
	}

	/** Creates a new instance.  */
	public PanelBase createPanel(Resolver resolver) {
		return new PermissionsView();
	}
}
