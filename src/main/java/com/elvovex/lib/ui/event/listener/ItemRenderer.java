package com.elvovex.lib.ui.event.listener;

import com.elvovex.lib.demo.view.HitTestView;

/**
 * View of one item of a list.
 */
public interface ItemRenderer extends HitTestView {

	/**
	 * Called when the item changed and has to be painted again.
	 */
	void requestRepaint();

}
