/*
 * Key for the report view; each createBinding call returns a new ReportViewFactoryImpl.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ReportViewFactory extends Key {

    @Override
    public Binding createBinding() {
        return createPresenterFactory();
    }

    public ReportPresenterFactory createPresenterFactory() {
        return new ReportViewFactoryImpl(this);
    }
    
}
