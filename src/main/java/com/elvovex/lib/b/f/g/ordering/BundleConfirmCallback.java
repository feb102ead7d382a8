/*
 * Single-method callback with no arguments, reached through DialogCallbackAdapter when the
 * confirmation is accepted.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface BundleConfirmCallback {

	public void onConfirm();
	
}
