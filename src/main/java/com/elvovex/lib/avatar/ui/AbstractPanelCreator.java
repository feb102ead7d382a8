package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * The key is final, so every subclass binds under AvatarPreviewPanel.FACTORY.
 */
public abstract class AbstractPanelCreator implements Binding {

	@Override public final Key getKey() {
		return AvatarPreviewPanel.FACTORY;
	}

}
