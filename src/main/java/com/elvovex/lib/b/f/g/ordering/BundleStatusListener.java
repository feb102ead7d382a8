/*
 * Single-method callback that receives a PackKey through onStatus.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.PackKey;

public interface BundleStatusListener {
	
	public abstract void onStatus(PackKey bundle);

}
