/*
 * Reports a combinations load to the generator panel's GeneratorListener: loaded frames go out as
 * generated and a cancel as refresh.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.idol.animation.FrameSequence;

class SelectionResultForwarder implements CombinationsCallback {

	final SelectionCallback callback;

	SelectionResultForwarder(SelectionCallback callback) {
		this.callback = callback;
	}

	@Override public void onLoaded(FrameSequence item) {
		callback.handler.panel.listener.generated(item);
	}

	@Override public void onCancel() {
		callback.handler.panel.listener.refresh();
	}

}
