/*
 * Presenter for the admin guide window: the no-argument constructor resolves a GuideWindowBase
 * from the shared registry, and launch builds one and shows it.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;

public class GuideController extends com.elvovex.lib.delegate.Presenter {

	@Override
	public Painter getRegistry() {
		return getWindow();
	}

	public GuideController() {
		// The cast relies on the key's binding producing a GuideWindowBase.
		this((GuideWindowBase) DelegatingView.registry.resolve(GuideWindowBase.factory));
	}

	public GuideController(GuideWindowBase window) {
		// register with delegator
		super(window);
	}
	
	public GuideWindowBase getWindow() {
		return (GuideWindowBase) super.getRegistry();
	}
	
	public static void launch() {
		GuideController controller = new GuideController();
		controller.show();
	}

}
