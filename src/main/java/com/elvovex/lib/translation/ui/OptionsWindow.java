/*
 * Window that presents an OptionsPane. The panel is resolved through the OptionsPane key unless
 * one is given, and it receives the components before the window opens. show builds and opens a
 * window in one call.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Presenter;

public class OptionsWindow extends Presenter {

	public OptionsWindow(Components contentProvider) {
		this((OptionsPane)DelegatingView.RESOLVER.resolve(OptionsPane.factory), contentProvider);
	}

	public OptionsWindow(OptionsPane child, Components contentProvider) {
		super(child);

		child.setComponents(contentProvider);
	}
	
	@Override
	public OptionsPane getPanel() {
		return (OptionsPane)super.getPanel();
	}

	public static void show(Components contentProvider) {
		OptionsWindow window = new OptionsWindow(contentProvider);
		window.open();
	}
	
}
