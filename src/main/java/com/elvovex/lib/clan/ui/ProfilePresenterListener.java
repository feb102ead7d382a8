/*
 * Forwards the loader's ready signal to the presenter's DoneListener, and does nothing while none
 * is set.
 */
package com.elvovex.lib.clan.ui;

class ProfilePresenterListener implements ReadyListener {

	final ProfilePresenter presenter;

	ProfilePresenterListener(ProfilePresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void onReady() {
		// inform presenter's listener
		if (presenter.listener != null) presenter.listener.onDone();
	}
	
}
