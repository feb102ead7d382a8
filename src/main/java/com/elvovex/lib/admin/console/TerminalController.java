/*
 * Presenter for the terminal window: it resolves a BanEditorBase from the shared registry and
 * forwards a MetaSession target to it through render.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.session.boot.MetaSession;

public class TerminalController extends com.elvovex.lib.delegate.Presenter {

	@Override
	public Painter getRegistry() {
		return getWindow();
	}

	public TerminalController() {
		this((BanEditorBase) DelegatingView.registry.resolve(BanEditorBase.factory));
	}

	public TerminalController(BanEditorBase window) {
		this(window, null);
	}

	/**
	 * The two shorter constructors pass null, so render first sees a null session until setTarget
	 * is called again.
	 */
	public TerminalController(BanEditorBase window, MetaSession target) {
		// register with delegator
		super(window);
		
		// set target
		setTarget(target);
	}
	
	public BanEditorBase getWindow() {
		return (BanEditorBase) super.getRegistry();
	}

	public void setTarget(MetaSession target) {
		getWindow().render(target);
	}

}
