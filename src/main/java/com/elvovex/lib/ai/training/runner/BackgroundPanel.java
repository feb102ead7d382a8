package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Component;
import com.elvovex.lib.core.gui.widget.base.panel.basic.FramePanel;

/**
 * Frame panel that draws the menu background under its child component.
 */
class BackgroundPanel extends FramePanel {

	final MainMenu menu;
	
	BackgroundPanel(MainMenu menu, Component component, int x, int y, int width, int height) {
		super(component, x, y, width, height);
		this.menu = menu;
	}
	
	@Override
	public void render(TimedMedia g) {
		// Fills the whole panel before the children are drawn on top.
		menu.background.draw(g, 0, 0, getWidth(), getHeight());
		super.render(g);
	}
}
