/*
 * Window showing selected game options through a resolved OptionsView; the options reach the view
 * once, in the constructor, so showing other options needs a new window or a setOptions call on
 * getView.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.SettingFlags;

/**
 * Window for presenting the game options that have been selected.
 */
public class OptionsWindow extends DelegatingView {

	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	public OptionsWindow(SettingFlags options) {
		this((OptionsView)DelegatingView.resolver.resolve(OptionsView.factory), options);
	}
	
	public OptionsWindow(OptionsView view, SettingFlags options) {
		super(view);
		view.setOptions(options);
	}

	public OptionsView getView() {
		return (OptionsView)super.getDelegate();
	}
}
