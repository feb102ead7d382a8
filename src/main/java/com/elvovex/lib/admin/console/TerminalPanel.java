/*
 * View wrapper around a TerminalBase that installs a TerminalCommandHandler and holds the
 * MetaSession target that handler sends commands to.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.session.boot.MetaSession;

public class TerminalPanel extends com.elvovex.lib.delegate.DelegatingView {

	/**
	 * Package-visible so TerminalCommandHandler reads it for each command; null until set, as with
	 * both shorter constructors.
	 */
	MetaSession target;

	@Override
	public ViewHost getDelegate() {
		return getTerminal();
	}

	public TerminalPanel() {
		this((TerminalBase) DelegatingView.registry.resolve(TerminalBase.factory));
	}

	public TerminalPanel(TerminalBase terminal) {
		this(terminal, null);
	}

	public TerminalPanel(TerminalBase terminal, MetaSession target) {
		// register with delegator
		super(terminal);

		// hook up terminal
		terminal.setCommandHandler(new TerminalCommandHandler(this));
		
		// set target
		setTarget(target);
	}
	
	public TerminalBase getTerminal() {
		return (TerminalBase) super.getDelegate();
	}

	public void setTarget(MetaSession target) {
		this.target = target;
	}
	
}
