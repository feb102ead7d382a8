/*
 * Provides a GameDetailView through bind. Each call wraps the detail panel of
 * AccountScreenHolder.getInstance() in a new PreviewPanel and builds a view around it, while owner
 * holds the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.b.f.g.ordering.GameDetailView;
import com.elvovex.lib.b.f.g.ordering.GameViewProvider;
import com.elvovex.lib.b.f.g.ordering.PreviewPanel;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ScrollPaneFactory extends GameViewProvider {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ ScrollPaneFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new GameDetailView(new PreviewPanel(AccountScreenHolder.getInstance().getDetailPanel()));
	}
}
