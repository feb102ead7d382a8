/*
 * Callback that ConfirmResultListener invokes when the Continue option is chosen.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface ConfirmCallback {

	public void onAccept();
	
}
