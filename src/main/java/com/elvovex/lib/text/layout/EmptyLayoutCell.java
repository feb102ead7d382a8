/*
 * A Port cell that takes no space and draws nothing: every size query returns zero, and paint and
 * tick do nothing. setContent casts its argument to SegmentPanel and then drops it. Its only link
 * to the owning Pager is getOrientation, which hands back the owner's renderer field.
 */
package com.elvovex.lib.text.layout;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.text.editor.field.SegmentPanel;
import com.elvovex.lib.ui.event.listener.Port;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.common.ui.widget.Surface;

public class EmptyLayoutCell implements Port {

	final Pager owner;

	public EmptyLayoutCell(Pager parent) {
		this.owner = parent;
	}

	@Override
	public void setContent(Surface renderer2) {
		// The cast throws ClassCastException for any Surface that is not a SegmentPanel, even
		// though nothing is kept.
		setModel((SegmentPanel)renderer2);
	}

	public void setModel(SegmentPanel renderer2) {
	}

	@Override
	public Orientation getOrientation() {
		return owner.renderer;
	}

	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getColumnWidth(int hint) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getRowHeight(int hint) {
		return 0;
	}

	@Override
	public void paint(TimedMedia canvas) {
	}

	@Override
	public void tick(TimedMedia canvas) {
	}
}
