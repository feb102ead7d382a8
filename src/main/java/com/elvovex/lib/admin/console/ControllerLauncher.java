/*
 * Opens the admin controller window for a Components target: a presenter resolves a
 * ControllerWindowBase from the shared registry, hands it the target and shows it.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.daemon.Components;

public class ControllerLauncher extends com.elvovex.lib.delegate.Presenter {

	@Override
	public Painter getRegistry() {
		return getWindow();
	}

	public ControllerLauncher(Components target) {
		// Resolves the window from the shared registry by its key; the cast relies on that key's
		// binding producing a ControllerWindowBase.
		this((ControllerWindowBase) DelegatingView.registry.resolve(ControllerWindowBase.factory), target);
	}

	public ControllerLauncher(ControllerWindowBase window, Components target) {
		// register with delegator
		super(window);
		
		// set target
		window.setTarget(target);
	}

	public ControllerWindowBase getWindow() {
		return (ControllerWindowBase) super.getRegistry();
	}
	
	public static void open(Components target) {
		ControllerLauncher moderator = new ControllerLauncher(target);
		moderator.show();
	}
	

}
