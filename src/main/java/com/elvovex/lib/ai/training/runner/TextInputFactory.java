/*
 * Registered by LoadingScreen.doDone; each bind creates an AccountPanel with a new
 * TextInputListener, which copies the panel's username and password edits into the current
 * settings.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.clan.ui.AccountPanel;
import com.elvovex.lib.clan.ui.EditorFactoryBase;

class TextInputFactory extends EditorFactoryBase {
	
	final LoadingScreen owner;
	
	TextInputFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new AccountPanel(new TextInputListener(this));
	}
	
}
