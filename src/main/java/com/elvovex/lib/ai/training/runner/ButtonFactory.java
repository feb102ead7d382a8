/*
 * Registered by LoadingScreen.doDone; each bind call wraps the account holder's current button
 * image in a ButtonIcon inside a new IconView. The image is read at bind time, not at
 * registration.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.IconView;
import com.elvovex.lib.ui.widget2.BasePanelFactory;
import com.elvovex.lib.icon.ButtonIcon;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class ButtonFactory extends BasePanelFactory {
	
	final LoadingScreen owner;
	
	ButtonFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new IconView(new ButtonIcon(AccountScreenHolder.getInstance().getButtonImage()));
	}
	
}
