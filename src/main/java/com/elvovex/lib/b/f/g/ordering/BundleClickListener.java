/*
 * Callback interface for an action on a bundle, with a second form that also passes an
 * unsigned-int value.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

public interface BundleClickListener {
	
	public abstract void onBundleAction(BundleKey bundle);
	
	public abstract void onBundleActionInfo(BundleKey bundle, UnsignedInt info);

}
