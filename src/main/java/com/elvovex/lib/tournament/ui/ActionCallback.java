/*
 * Callback interface with a single onDone notification.
 */
package com.elvovex.lib.tournament.ui;

public interface ActionCallback {

	public void onDone();
}
