/*
 * Key for the translation report: createBinding returns a new ReportProvider that holds this
 * factory and builds LanguageReport instances.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ReportFactory extends Key {
    
    @Override
    public Binding createBinding() {
        return createProvider();
    }
    
    public ReportProviderBase createProvider() {
        return new ReportProvider(this);
    }

}
