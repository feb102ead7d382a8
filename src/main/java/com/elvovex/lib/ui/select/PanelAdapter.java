package com.elvovex.lib.ui.select;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.core.gui.demo.system.model.widget.CardPane;
import com.elvovex.lib.view.layout.SwitchPanel;

/**
 * Size callbacks for the switch layout of a BasePanel; all size hints are zero and final so
 * subclasses cannot change them.
 */
class PanelAdapter implements CardPane<SwitchPanel> {

	/**
	 * Kept as a reference only; none of the shown methods use it.
	 */
	final BasePanel owner;
	
	PanelAdapter(BasePanel owner) {
		this.owner = owner;
	}

	@Override
	public void onLayoutChanged(SwitchPanel panel) {
		// nothing...
	}
	
	@Override
	public void onStart(TimedMedia media) {
		// nothing yet...
	}

	@Override
	public void onStop(TimedMedia media) {
		// nothing yet...
	}

	@Override
	public final int getMinWidth() {
		return 0;
	}

	@Override
	public final int getPreferredWidthFor(int width) {
		return 0;
	}

	@Override
	public final int getMinHeight() {
		return 0;
	}

	@Override
	public final int getPreferredHeightFor(int width) {
		return 0;
	}

}
