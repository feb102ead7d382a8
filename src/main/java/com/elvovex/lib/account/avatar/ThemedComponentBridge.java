package com.elvovex.lib.account.avatar;

/**
 * Bridges between themed UI events and the public component API to its listener.
 */
class ThemedComponentBridge implements ActionListener {

	// the owner
	final ThemedComponent owner;
	
	/**
	 * Keeps its owner so it reads the owner's current listener on each event, not the one set at
	 * creation.
	 */
	ThemedComponentBridge(ThemedComponent owner) {
		this.owner = owner;
	}
	
	@Override
	public void accept() {
		// Accept is forwarded as show() and cancel as hide().
		if (owner.listener != null) owner.listener.show();
	}

	@Override
	public void cancel() {
		if (owner.listener != null) owner.listener.hide();
	}
	
}
