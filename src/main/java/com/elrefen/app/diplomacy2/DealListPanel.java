/*
 * Shows the event queue of one Province as a vertical stack of reusable MessagePanel rows. 32 rows
 * are created up front, and more are appended when a queue is longer. Rows beyond the queue are
 * cleared and hidden rather than removed.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.ActionQueue;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.Visibility;

/**
 * The list of diplomatic messages.
 */
public class DealListPanel extends WeightedLinearLayout {

	private MapView screen;
	private DealListView listener;

	private Province deal;
	
	public DealListPanel(final MapView screen, final DealListView listener) {
		super(Orientation.VERTICAL, 32);
		this.screen = screen;
		this.listener = listener;

		for (int i = 0; i < 32; i++) {
			append2(new MessagePanel(screen, listener));
		}
	}

	private void updateRows() {
		// Stays 0 when no province is set, so the hiding loop then clears every row.
		int row = 0;
		
		if (deal != null) {
			ActionQueue queue = deal.getQueue();
			
			// ensure that we have enough rows
			while (getChildCount() < queue.size()) {
				append2(new MessagePanel(screen, listener));
			}
			
			// update message rows
			for (row = 0; row < queue.size(); row++) {
				MessagePanel panel = (MessagePanel)getChild(row);
				panel.setMessage(queue.getEvent(row));
				panel.setVisibility(Visibility.VISIBLE);
			}
		}

		// hide all extra rows
		for (int i = row; i < getChildCount(); i++) {
			MessagePanel panel = (MessagePanel)getChild(i);
			panel.setMessage((BaseEntry) null);
			panel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	/**
	 * Passing null hides all rows.
	 */
	public void update(Province deal) {
		this.deal = deal;
		updateRows();
	}
	
}
