/*
 * Base binding that always reports InfoPage.pageType as its key, and is final so subclasses keep
 * it.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class InfoPageTypeBase implements Binding {

	@Override
	public final Key getKey() {
		return InfoPage.pageType;
	}
}
