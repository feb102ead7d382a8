package com.elvovex.lib.ui.select;

import com.elvovex.lib.common.ui.Callback;

/**
 * A Callback that ignores both events; subclasses override the ones they need.
 */
public abstract class EmptyAction implements Callback {

	@Override
	public void onSelect(int index) {
		// nothing...
	}

	@Override
	public void onCancel() {
		// nothing...
	}

}
