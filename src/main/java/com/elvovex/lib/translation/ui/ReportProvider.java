/*
 * bind forwards each resolver to createReport, which returns a new LanguageReport on
 * Registry.DEFAULT through its no-argument constructor; ReportProviderBase fixes the key.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ReportProvider extends ReportProviderBase {
    
    final ReportFactory factory;
    
    ReportProvider(ReportFactory factory) {
        this.factory = factory;
    }
    
    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createReport(resolver);
    }
    
    public TranslationReport createReport(Resolver resolver) {
        return new LanguageReport();
    } 

}
