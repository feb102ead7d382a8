package com.elvovex.lib.account.avatar;

/**
 * Told when a page of the account screen is entered and when it is left.
 */
interface PageCallback {

	public void onEnter();

	public void onLeave();

}
