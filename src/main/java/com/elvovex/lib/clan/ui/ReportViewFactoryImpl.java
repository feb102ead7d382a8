/*
 * Binding that answers the report view key by creating a ReportUserView in the given scope; bind
 * delegates to createView, so each call yields a new view.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ReportViewFactoryImpl extends ReportPresenterFactory {

    final ReportViewFactory factory;

    ReportViewFactoryImpl(ReportViewFactory factory) {
        this.factory = factory;
    }
    
    @Override
    public ScopedResolver bind(Resolver scope) {
        return this.createView(scope);
    }

    public ReportViewBase createView(Resolver scope) {
        return new ReportUserView(scope);
    }
    
}
