/*
 * Pads the header picture frame and paints a fixed backdrop rectangle before the frame itself, so
 * the picture is drawn over it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.ui.widget.Window;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.boot.capture.TimedMedia;

class GraphicBackground extends PaddedLayout2
{
	final JobDetailPanel panel;
	
	/**
	 * The sizes pass straight to the padded layout; JobDetailPanel hands in a 40 by 40 frame with
	 * 2 and 10 as the first two.
	 */
	GraphicBackground(JobDetailPanel owner, Window b, Element e, int dw, int dh, int dx, int dy)
	{
		super(b, e, dw, dh, dx, dy);
		
		this.panel = owner;
	}
	
	@Override
	public void paint(TimedMedia c)
	{
		// backdrop behind the picture
		c.fillRect(1.0F, -1.0F, 42.0F, 42.0F, 805306368);
		
		super.paint(c);
	}
}
