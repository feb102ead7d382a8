/*
 * Base binding fixed to AbstractLoadingPanel.FACTORY; the final getKey keeps every subclass under
 * that key.
 */
package com.elvovex.lib.avatar.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AbstractLoadingListCreator implements Binding {

	@Override public final Key getKey() {
		return AbstractLoadingPanel.FACTORY;
	}

}
