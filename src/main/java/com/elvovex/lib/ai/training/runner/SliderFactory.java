/*
 * Provides an ImageResetPanel through bind. Each call builds a new panel around an ImageIcon of
 * the avatar icon from AccountScreenHolder.getInstance(), and owner keeps the creating
 * LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.ui.widget2.ImageResetBuilder;
import com.elvovex.lib.ui.widget2.ImageResetPanel;
import com.elvovex.lib.icon.ImageIcon;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class SliderFactory extends ImageResetBuilder {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ SliderFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new ImageResetPanel(new ImageIcon(AccountScreenHolder.getInstance().getAvatarIcon()));
	}
}
