/*
 * Binding for the preview panel key; bind returns a new AvatarEditorPanel in the given scope,
 * typed as an AvatarPreviewPanel.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PanelCreator extends AbstractPanelCreator {

	final PanelFactory factory;
	
	PanelCreator(PanelFactory factory) {
		super();
		this.factory = factory;
	}
	
	@Override public ScopedResolver bind(Resolver scope) {
		return createPanel(scope);
	}

	public AvatarPreviewPanel createPanel(Resolver scope) {
		return new AvatarEditorPanel(scope);
	}

}
