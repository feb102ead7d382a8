package com.elvovex.lib.core.ui;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.LinearGradient;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.scrollbar.EmptyView;
import com.elvovex.lib.scrollbar.EmptyViewStyle;
import com.elvovex.lib.ui.media.align.Orientation;

/**
 * Box that fills its full bounds with a gradient before drawing its content: from the first colour
 * at the top (left when horizontal) to the second at the bottom (right).
 */
public class GradientBox extends IconBox {

	private Orientation orientation;
	private int startColor;
	private int endColor;

	public GradientBox(Orientation orientation, int startColor, int endColor, Element content) {
		super(new EmptyView(new EmptyViewStyle(Insets.zero(), Dimension.zero(), FontFactory.getDefault())), content);
		this.orientation = orientation;
		this.startColor = startColor;
		this.endColor = endColor;
	}

	@Override
	public void draw(TimedMedia media) {
		int width = getWidth();
		int height = getHeight();
		// A gradient needs a length; an empty box draws its content only.
		if (width > 0 && height > 0) {
			LinearGradient gradient = (orientation == Orientation.HORIZONTAL)
					? new LinearGradient(0, 0, startColor, width, 0, endColor)
					: new LinearGradient(0, 0, startColor, 0, height, endColor);
			media.fillRect(0, 0, width, height, gradient);
		}
		// Drawn after the gradient so content appears on top of the background.
		super.draw(media);
	}
}
