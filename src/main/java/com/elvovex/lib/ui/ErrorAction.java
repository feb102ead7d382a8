package com.elvovex.lib.ui;

import com.elvovex.lib.common.ui.Callback;

/**
 * Callback of an error message: however the message is closed, perform() runs.
 */
public abstract class ErrorAction implements Callback {

	@Override
	public void onSelect(int index) {
		perform();
	}

	@Override
	public void onCancel() {
		perform();
	}

	public void perform() {
		// nothing...
	}

}
