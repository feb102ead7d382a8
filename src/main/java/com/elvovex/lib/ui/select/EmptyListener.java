package com.elvovex.lib.ui.select;

import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.ui.widget.Slider;

/**
 * View of the root panel of a BasePanel; it paints nothing and has no size of its own, so the
 * window's content decides everything.
 */
class EmptyListener implements Slider {

	/**
	 * Kept as a reference only; none of the methods use it.
	 */
	final BasePanel owner;

	EmptyListener(BasePanel owner) {
		this.owner = owner;
	}

	@Override
	public void setContent(Surface panel) {
		// nothing...
	}

	@Override
	public void paint(TimedMedia media) {
		// nothing...
	}

	@Override
	public void tick(TimedMedia media) {
		// nothing...
	}

	@Override
	public final int getPreferredWidth() {
		return 0;
	}

	@Override
	public final int getColumnWidth(int height) {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return 0;
	}

	@Override
	public final int getRowHeight(int width) {
		return 0;
	}

}
