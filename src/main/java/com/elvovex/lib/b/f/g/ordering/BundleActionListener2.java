package com.elvovex.lib.b.f.g.ordering;

/**
 * Two-choice confirm or cancel callback.
 */
public interface BundleActionListener2 {
	
	public void onConfirm();
	
	public void onCancel();

}
