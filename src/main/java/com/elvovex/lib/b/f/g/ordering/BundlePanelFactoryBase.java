/*
 * Binding base whose getKey is final and returns BundlePanel.FACTORY; bind is left to subclasses.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class BundlePanelFactoryBase implements Binding {

	@Override
	public final Key getKey() {
		return BundlePanel.FACTORY;
	}

}
