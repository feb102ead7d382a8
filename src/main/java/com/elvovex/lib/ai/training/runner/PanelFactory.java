/*
 * Registered by LoadingScreen.doDone; each bind wraps the account holder's tutorials in a
 * TutorialHolder and returns a new IntroductionTutorial over them. The tutorials are fetched when
 * bound, so the holder instance must exist then.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.tutorial.IntroductionTutorial;
import com.elvovex.lib.tutorial.TutorialHolder;
import com.elvovex.lib.tutorial.ViewDescriptorBase;

class PanelFactory extends ViewDescriptorBase {
		
	final LoadingScreen owner;
	
	PanelFactory(LoadingScreen owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver resolver) {
		return new IntroductionTutorial(new TutorialHolder(AccountScreenHolder.getInstance().getTutorials()));
	}
	
}
