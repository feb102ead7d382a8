/*
 * Lays out and decorates the first child of a WidgetController. close sets that child to its
 * preferred size, centred in the controller, and paint stretches the skin's textures over those
 * same bounds. Every size query returns zero, so the panel adds nothing to its parent's
 * measurement. Both close and paint need at least one child.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.form.control.ControlHandle;
import com.elvovex.lib.ui.select.WidgetController;

/*
 * A painter that centers the first child within its container.
 */
public class CenteredPanel implements ControlHandle {
	
	final ButtonSkin style;
	
	public CenteredPanel(ButtonSkin style) {
		this.style = style;
	}
	
	@Override
	public void setContent(Surface skin) {
	    this.setChild((WidgetController)skin);
	}
	
	private WidgetController child;
	
	public void setChild(WidgetController child) {
		this.child = child;
	}
	
	@Override
	public final int getPreferredWidth() {
		return 0;
	}
	
	@Override
	public final int getColumnWidth(int size) {
		return 0;
	}
	
	@Override
	public final int getPreferredHeight() {
		return 0;
	}
	
	@Override
	public final int getRowHeight(int size) {
		return 0;
	}
	
	@Override
	public void tick(TimedMedia media) {
	}
	
	@Override
	public void paint(TimedMedia media) {
		// paint the texture at the bounds of the first child
		Element item = child.getChildAt(0);
		int x = item.getX();
		int y = item.getY();
		int w = item.getWidth();
		int h = item.getHeight();
		// Animation uses absolute media time, not time since a state change.
		double time = media.getSeconds();
		
		this.style.textures.drawScaledRotated(media, x, y, w, h, time);
	}
	
	@Override
	public void close() {
		// center the first child within the container
		Element child0 = child.getChildAt(0);
		int w = child0.getPreferredWidth();
		int h = child0.getPreferredHeight();
		// For example, a 200 by 100 controller with an 80 by 30 child gives bounds 60, 35, 80, 30.
		// A child larger than the controller gets negative offsets.
		child0.setBounds((child.getWidth() - w) / 2, (child.getHeight() - h) / 2, w, h);
	}
	
}
