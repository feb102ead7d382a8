/*
 * Panel layout that paints the scene's page icon stretched over its whole area, with its padded
 * children drawn on top.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.view.layout.PaddedLayout2;

class BackgroundPanel extends PaddedLayout2 {

	final EditorScene menu;
	
	BackgroundPanel(EditorScene menu, Component component, int x, int y, int width, int height) {
		super(component, x, y, width, height);
		this.menu = menu;
	}
	
	@Override
	public void paint(TimedMedia g) {
		// Drawn before super.paint so the children appear over it.
		menu.pageIcon.draw(g, 0, 0, getWidth(), getHeight());
		super.paint(g);
	}
}
