/*
 * Provides a PlanEditorPanel through bind. Each call builds a new panel with an IconSet over the
 * icon source of AccountScreenHolder.getInstance(), and owner holds the creating LoadingScreen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.event.editor.PlanEditorPanel;
import com.elvovex.lib.event.editor.PlanWidgetProviderBase;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class PlanEditorPanelFactory extends PlanWidgetProviderBase {
	/*program*/ final LoadingScreen owner;
	
	/*program*/ PlanEditorPanelFactory(LoadingScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public ScopedResolver bind(Resolver delegate) {
		return new PlanEditorPanel(new IconSet(AccountScreenHolder.getInstance().getIconSource()));
	}
}
