/*
 * Registered by LoadingScreen.doDone; each bind returns a new AwardsView whose TripleIcons wrap
 * the account holder's score images, read at bind time from AccountScreenHolder.getInstance().
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.award2.AwardsView;
import com.elvovex.lib.award2.AwardsViewCreatorBase;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.icon.TripleIcons;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ScoreFactory extends AwardsViewCreatorBase {

	final LoadingScreen owner;
	
	ScoreFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new AwardsView(new TripleIcons(AccountScreenHolder.getInstance().getScoreImages()));
	}
	
}
