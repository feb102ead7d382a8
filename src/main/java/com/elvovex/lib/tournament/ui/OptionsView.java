/*
 * Abstract options view whose concrete type is obtained by resolving the static factory key;
 * OptionsWindow resolves it and passes the flags to setOptions.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.SettingFlags;

/**
 * View listing the selected game options.
 */
public abstract class OptionsView extends ViewHost {

	// the factory
	public static final Key factory = new OptionsViewFactory();

	protected OptionsView(Resolver parent) {
		super(parent);
	}

	public abstract void setOptions(SettingFlags options);
}
