/*
 * Supplies the race grid panel for a loading screen; each bind call returns a new RaceGridPanel
 * and reads neither the resolver nor the stored owner.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.event.editor.RaceGridPanel;
import com.elvovex.lib.event.editor.RacePanelViewFactoryBase;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ButtonPanelFactory extends RacePanelViewFactoryBase {

	final LoadingScreen owner;

	ButtonPanelFactory(LoadingScreen owner) {
		this.owner = owner;
	}

	@Override
	public ScopedResolver bind(Resolver context) {
		return new RaceGridPanel();
	}

}
