/*
 * Base binding whose key is fixed to RebootPage.pageType and made final, so subclasses keep it.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class AdminPageTypeBase implements Binding {

	@Override
	public final Key getKey() {
		return RebootPage.pageType;
	}
}
