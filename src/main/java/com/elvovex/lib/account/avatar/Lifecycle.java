package com.elvovex.lib.account.avatar;

/**
 * Two-step contract: open starts the component, close ends it.
 */
public interface Lifecycle {
	
	void open();
	
	void close();

	/** Same as open: the settings are applied. */
	default void onApply() {
		open();
	}

	/** Same as close: the settings are left without applying. */
	default void onCancel() {
		close();
	}

}
