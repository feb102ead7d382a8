/*
 * Registered by LoadingScreen.doDone; each bind assembles a TimerPanel from four parts: the
 * current SettingsHolder, a ScreenListener that sends user-name updates to the loading screen's
 * logo, the account holder's animations wrapped in AvatarAnimation, and the holder's timer.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.AvatarAnimation;
import com.elvovex.lib.account.avatar.PanelBuilderBase;
import com.elvovex.lib.account.avatar.TimerPanel;
import com.elvovex.lib.client.screen.SettingsHolder;

class ScreenFactory extends PanelBuilderBase {

	final LoadingScreen owner;
	
	ScreenFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		TimerPanel panel = new TimerPanel(SettingsHolder.getCurrent(), 
				new ScreenListener(this), 
				new AvatarAnimation(AccountScreenHolder.getInstance().getAnimations()),
				AccountScreenHolder.getInstance().getTimer());
		return panel;
	}
	
}
