/*
 * Supplies the event enrollment panel for a loading screen. Each bind creates a new
 * EventEnrollmentPanel with an IconSet built from the icons of the current AccountScreenHolder
 * instance.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.event.editor.EventEnrollmentPanel;
import com.elvovex.lib.event.editor.RaceGridViewFactoryBase;
import com.elvovex.lib.tournament.ui.IconSet;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class IconPanelFactory extends RaceGridViewFactoryBase {

	final LoadingScreen owner;

	IconPanelFactory(LoadingScreen owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new EventEnrollmentPanel(new IconSet(AccountScreenHolder.getInstance().getIcons()));
	}

}
