/*
 * Adapts a TutorialListener to TutorialCallback, forwarding both events and dropping them when the
 * delegate is null, as Tutorials passes when no listener is given.
 */
package com.elvovex.lib.tutorial;

import com.elvovex.lib.tutor.core.Caption;

final class ListenerAdapter implements TutorialCallback {

	final TutorialListener delegate;
	
	ListenerAdapter(TutorialListener delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public void onStep(Caption step) {
		if (delegate != null) delegate.onStep(step);
	}

	@Override
	public void onDone() {
		if (delegate != null) delegate.onDone();
	}

}
