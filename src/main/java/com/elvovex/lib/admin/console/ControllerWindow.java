/*
 * Builds the admin controller frame on demand: a ControllerPanel around a resolved IpBanPanelBase,
 * inset by 3 and fixed at 350 by 220, added to the given surface.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.daemon.Components;

public class ControllerWindow extends ControllerWindowBase {

	private Components target;

	public ControllerWindow() {
		this(Registry.DEFAULT);
	}

	public ControllerWindow(Resolver resolver) {
		super(resolver);
	}

	/**
	 * The target is read here, so setTarget must run before this for the panel to receive it; each
	 * call builds a new panel and a new frame.
	 */
	@Override
	public void onError(Surface documentSource) {
		// build panel
		ControllerPanel panel = new ControllerPanel((IpBanPanelBase) resolve(IpBanPanelBase.factory), target);

		// build a fancy frame
		com.elvovex.lib.ui.select.SingleSelect window = new com.elvovex.lib.ui.select.SingleSelect(getTheme().createText());
		window.setLabel("Admin Controller");
		com.elvovex.lib.gui.component.Element windowContent = Ui.inset(panel, 3);
		window.setSelectedItem(Ui.createFixedSize(windowContent, 350, 220));
		documentSource.addFrame(window);
	}

	@Override
	public void setTarget(Components target) {
		this.target = target;
	}

}
