/*
 * Binding for ReportPageBase.pageType. Unlike the other page factories here, bind passes the
 * resolver it is given on to the new BanEditorDialog.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ReportPageFactory extends ReportPageTypeBase {
	final ReportPageType outer;

	ReportPageFactory(final ReportPageType outer) {
		super();
		this.outer = outer;
	}

	@Override
	public ScopedResolver bind(final Resolver resolver) {
		return this.createPage(resolver);
	}

	public ReportPageBase createPage(final Resolver resolver) {
		return new BanEditorDialog(resolver);  
	}
}
