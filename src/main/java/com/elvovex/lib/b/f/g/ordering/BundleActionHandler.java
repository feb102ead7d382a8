/*
 * Receives the two events that a BundleActionDialog forwards from its panel.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface BundleActionHandler {

	public void onApprove();
	public void onReject();

}
