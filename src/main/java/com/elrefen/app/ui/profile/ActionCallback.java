package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.select.SingleSelectListener;

/**
 * Narrows the select listener down to a single action callback.
 */
public interface ActionCallback extends SingleSelectListener {
	@Override
	public void onAction();
}
