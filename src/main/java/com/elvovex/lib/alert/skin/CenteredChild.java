/*
 * Lays out and paints the first child of a WidgetController for a TitleBarSkin. close() centers
 * that child at its preferred size, and paint() draws the owner's panel picture over the child's
 * bounds. setContent or setContainer must run before close or paint, and the container needs at
 * least one child. All four size queries report 0.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.form.control.ControlHandle;
import com.elvovex.lib.ui.select.WidgetController;

public class CenteredChild implements ControlHandle {

	final TitleBarSkin owner;
	
	private WidgetController container;

	public CenteredChild(TitleBarSkin owner) {
		this.owner = owner;
	}

	@Override
	public void setContent(Surface content) {
		setContainer((WidgetController) content);
	}
	
	/**
	 * Sets the container whose first child is centered.
	 * @param container
	 */
	public void setContainer(WidgetController container) {
		this.container = container;
	}
	

	// only the first child is centered and painted
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}
	
	@Override
	public final int getColumnWidth(int perpendicularSize) {
		return 0;
	}
	
	@Override
	public final int getPreferredHeight() {
		return 0;
		
	}
	
	@Override
	public final int getRowHeight(int perpendicularSize) {
		return 0;
	}
	
	@Override
	public void close() {
	    // center the first child
	    Element child = container.getChildAt(0);
	    int w = child.getPreferredWidth();
	    int h = child.getPreferredHeight();
	    // Integer halving of the spare space: a 200x100 container with a 50x20 child gives x=75,
	    // y=40. A child larger than the container gets a negative offset.
	    int x = (container.getWidth() - w) / 2;
	    int y = (container.getHeight() - h) / 2;
	    child.setBounds(x, y, w, h);
	}

	@Override
	public void tick(TimedMedia media) {
	}

	@Override
	public void paint(TimedMedia media) {
		Element child = container.getChildAt(0);
		// paint panel
		int x = child.getX();
		int y = child.getY();
		int w = child.getWidth();
		int h = child.getHeight();
		// Absolute media time, not time since any change, drives the panel animation.
		double t = media.getSeconds();
		owner.panel.drawScaledRotated(media, x, y, w, h, t);
	}

}
