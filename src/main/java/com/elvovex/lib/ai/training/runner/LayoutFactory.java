/*
 * Registered by LoadingScreen.doDone; each bind builds an ActionButtonImpl from two account holder
 * image sources: the folder image wrapped in FolderIcon and the enum images wrapped in EnumIcons.
 * AccountScreenHolder.getInstance() is called twice, once per source, each time at bind time.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.widget2.ActionButtonImpl;
import com.elvovex.lib.ui.widget2.ActionButtonPeerBase;
import com.elvovex.lib.icon.EnumIcons;
import com.elvovex.lib.icon.FolderIcon;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;

class LayoutFactory extends ActionButtonPeerBase {
		
	final LoadingScreen owner;
	
	LayoutFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new ActionButtonImpl(new FolderIcon(AccountScreenHolder.getInstance().getFolderImage()), new EnumIcons(AccountScreenHolder.getInstance().getEnumImages()));
	}
	
}
