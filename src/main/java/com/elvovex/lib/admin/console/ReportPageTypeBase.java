/*
 * Base binding fixed to ReportPageBase.pageType, and final so subclasses keep that key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ReportPageTypeBase implements Binding {

	@Override
	public final Key getKey() {
		return ReportPageBase.pageType;
	}
}
