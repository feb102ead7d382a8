package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.client.core.shell.account.avatar.ScoreView;
import com.elvovex.lib.client.core.shell.account.avatar.ScoreFactoryBase;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.icon.TripleIcons;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

/**
 * Supplies score views that use the account score images as a three-icon set. It needs the account
 * screen holder instance.
 */
class ScoreFactory extends ScoreFactoryBase {

	final LoadingScreen owner;
	
	ScoreFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver create(Resolver resolver) {
		// The score images are read from the holder each time a view is created.
		ScoreView impl = new ScoreView(new TripleIcons(AccountScreenHolder.getInstance().getScoreImages()));
		return impl;
	}
	
}
