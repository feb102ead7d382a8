/*
 * Abstract painter for the redo-turn panel; its factory key yields a RedoTurnPanel, and
 * setListener supplies the party told on confirmation.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class AbstractTurnPanel extends Painter {

	public static final Key factory = new RedoPanelFactory();
	
	protected AbstractTurnPanel(Resolver resolver) {
		super(resolver);
	}

	public abstract void setListener(RedoListener listener);
}
