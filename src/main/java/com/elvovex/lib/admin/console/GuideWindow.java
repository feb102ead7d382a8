/*
 * Admin guide frame: a ModerationHost around a resolved GuideBase, inset by 3, scrollable and
 * fixed at 600 by 420, built once in the constructor.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;

public class GuideWindow extends GuideWindowBase {

	private com.elvovex.lib.ui.select.SingleSelect window;
	
	public GuideWindow() {
		this(Registry.DEFAULT);
	}

	public GuideWindow(Resolver resolver) {
		super(resolver);

		ModerationHost moderationHost = new ModerationHost((GuideBase) resolve(GuideBase.factory));

		// build a fancy frame
		window = new com.elvovex.lib.ui.select.SingleSelect(getTheme().createText());
		window.setLabel("Admin Guide");
		ScrollBar windowContent = 
				new ScrollBar(getTheme().scrollStyle(), Ui.inset(moderationHost, 3));
		window.setSelectedItem(Ui.createFixedSize(windowContent, 600, 420));
	}

	/**
	 * The frame is built once, so repeated calls add the same instance to the given surface.
	 */
	@Override
	public void onError(Surface documentSource) {
		documentSource.addFrame(window);
	}

}
