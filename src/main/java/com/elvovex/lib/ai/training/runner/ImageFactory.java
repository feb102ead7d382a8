/*
 * Registered by LoadingScreen.doDone; each bind wraps the account holder's background images in
 * Backgrounds and hands them to a new CopyableSelectionPresenter, reading the images at bind time
 * rather than at registration.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.clan.ui.CopyableSelectionPresenter;
import com.elvovex.lib.clan.ui.PresenterFactoryBase;
import com.elvovex.lib.clan.ui.Backgrounds;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class ImageFactory extends PresenterFactoryBase {
	
	final LoadingScreen owner;
	
	ImageFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new CopyableSelectionPresenter(new Backgrounds(AccountScreenHolder.getInstance().getBackgroundImages()));
	}
	
}
