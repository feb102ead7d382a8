/*
 * Receives a bundle selected in the list, optionally together with an unsigned-int status from its
 * row.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

public interface BundleListener {
	
	public abstract void onBundleSelect(BundleKey bundle);
	
	public abstract void onBundleSelectInfo(BundleKey bundle, UnsignedInt info);

}
