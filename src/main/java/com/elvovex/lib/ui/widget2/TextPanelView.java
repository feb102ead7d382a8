/*
 * Paints a TextPanel by stretching one glyph mesh over the view's full size, then drawing the
 * panel's text centred over it in the normal font. All four size queries return 0.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.shape.Glyph;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.layout.BaseLayout;

class TextPanelView extends BaseLayout {

	final TextPanel panel;
	final ViewSpecParser canvas;
	/**
	 * Built once per view from the glyph for 'x' and reused on every paint.
	 */
	private Mesh font = Glyph.forChar('x').getMesh();

	TextPanelView(TextPanel panel, ViewSpecParser canvas) {
		this.panel = panel;
		this.canvas = canvas;		
	}
	
	@Override
	public int getRowHeight(int width) {
		return 0;
	}
	
	@Override
	public int getPreferredWidth() {
		return 0;
	}

	@Override
	public int getColumnWidth(int height) {
		return 0;
	}
	
	@Override
	public int getPreferredHeight() {
		return 0;
	}

	@Override
	public void paint(TimedMedia g) {
		final int newWidth = getWidth();
		final int newHeight = getHeight();
		
		// The mesh is drawn inside a scale to the current width and height, so it stretches to
		// fill the view.
		g.scale(newWidth, newHeight);		
		g.drawShape(this.font, 201326591);
		g.endScale();
		// The text is drawn after endScale(), on top of the fill; a null text is passed on as it
		// stands.
		canvas.getNormalFont().drawText(g, panel.text, 822083583, Alignment.CENTRED, Alignment.CENTRED, 0, 0, newWidth, newHeight);
	}

}
