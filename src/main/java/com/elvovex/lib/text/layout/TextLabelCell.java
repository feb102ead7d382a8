/*
 * Draws the owning Pager's background graphic stretched over the bound panel, then lays text over
 * it, formatted from the Pager's Menu value. Every size query returns the size of the Pager's
 * border. setContent or setModel must run before paint, because paint reads the panel's width and
 * height. The formatted text is cached and rebuilt only when the Menu's value or its formatter
 * object changes.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.text.editor.field.IntFormatter;
import com.elvovex.lib.text.editor.field.Menu;
import com.elvovex.lib.text.editor.field.SegmentPanelLayer;
import com.elvovex.lib.ui.event.listener.Jack;
import com.elvovex.lib.common.ui.widget.Surface;

public class TextLabelCell implements Jack {

	final Pager owner;
	private SegmentPanelLayer model;
	private CharSequence text;
	private int cachedState;
	private IntFormatter formatter;

	public TextLabelCell(Pager parent) {
		this.owner = parent;
	}

	@Override
	public void setContent(Surface renderer2) {
		setModel((SegmentPanelLayer)renderer2);
	}

	public void setModel(SegmentPanelLayer panel) {
		this.model = panel;
	}

	@Override
	public boolean contains(int x, int y) {
		return false;
	}

	@Override
	public int getPreferredWidth() {
		return owner.border.getWidth();
	}

	@Override
	public int getColumnWidth(int hint) {
		return owner.border.getWidth();
	}

	@Override
	public int getPreferredHeight() {
		return owner.border.getHeight();
	}

	@Override
	public int getRowHeight(int hint) {
		return owner.border.getHeight();
	}

	@Override
	public void paint(TimedMedia canvas) {
		int w = model.getWidth();
		int h = model.getHeight();

		// The canvas time in seconds is passed through to the background drawing call.
		owner.indicator.drawScaledRotated(canvas, 0, 0, w, h, canvas.getSeconds());
		
		// get the text
		Menu state = owner.model;
		// The formatter is compared by reference, so a different but equal formatter still forces
		// a rebuild. If the value stays at 3 with the same formatter, format is not called again.
		if (cachedState != state.getValue() || formatter != state.getAlignment()) {
			// text not yet cached
			cachedState = state.getValue();
			formatter = state.getAlignment();
			text = formatter.format(cachedState);
		}
		
		// draw the text
		if (text != null) {
			// The text box is the panel minus the gap on each side. For example, width 100 with
			// left and right gaps of 8 and 12 leaves 80.
			int textW = w - (owner.gap.getLeft() + owner.gap.getRight());
			int textH = h - (owner.gap.getTop() + owner.gap.getBottom());
			owner.font.drawText(canvas, text, owner.pageCount, owner.firstView, owner.lastView, owner.gap.getLeft(), owner.gap.getTop(), textW, textH);
		}
	}

	@Override
	public void tick(TimedMedia canvas) {
	}
}
