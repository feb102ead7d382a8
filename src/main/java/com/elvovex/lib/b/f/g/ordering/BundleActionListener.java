/*
 * Panel events that BundleApprovalPanel raises on inspect, delete and finished requests.
 */
package com.elvovex.lib.b.f.g.ordering;

public interface BundleActionListener {
	 
	public void onApproveAction();
	public void onDeleteAction();
	
}
