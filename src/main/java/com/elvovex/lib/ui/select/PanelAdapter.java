/*
 * Stub Combo given to BasePanel's SwitchPanel: it ignores content, paints and ticks nothing, and
 * answers zero to every size query.
 */
package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.widget.Combo;

class PanelAdapter implements Combo {

	final BasePanel owner;
	
	PanelAdapter(BasePanel owner) {
		this.owner = owner;
	}

	@Override
	public void setContent(Surface panel) {
		// nothing...
	}
	
	@Override
	public void paint(TimedMedia media) {
		// nothing yet...
	}

	@Override
	public void tick(TimedMedia media) {
		// nothing yet...
	}

	/**
	 * The size methods are final, so subclasses cannot make them return anything but zero.
	 */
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
