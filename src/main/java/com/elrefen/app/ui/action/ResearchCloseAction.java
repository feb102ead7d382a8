package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * Close handler for the research dialog. It registers the tutorial step before passing the close
 * on.
 */
class ResearchCloseAction implements RelationPanelListener {
	
	final ResearchListener listener;
	
	ResearchCloseAction(final ResearchListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onAction() {
		
		// tutorial register that close button has been pressed
		Tutorials.register(ActionIcon.RESEARCH_CLOSE);
		
		// inform listener
		listener.onAction();
		
	}
	
}
