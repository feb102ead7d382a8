/*
 * Key for the report page; each createBinding call returns a new ReportPageFactory holding this
 * key.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ReportPageType extends Key {


	@Override
	public Binding createBinding() {
		return createFactory();
	}

	public ReportPageTypeBase createFactory() {
		return new ReportPageFactory(this);
	}

}
