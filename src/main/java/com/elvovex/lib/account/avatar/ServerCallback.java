/*
 * Single-method callback signalling that some work has finished.
 */
package com.elvovex.lib.account.avatar;

public interface ServerCallback {

	public void onFinished();

}
