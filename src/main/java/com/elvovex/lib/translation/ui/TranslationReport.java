/*
 * Abstract report view keyed by factory, whose ReportFactory binding builds LanguageReport;
 * ReportWindow forwards writeReport calls with the cache to display.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The different types of TranslationReports.
 */
public abstract class TranslationReport extends ViewHost {
    
    public static final Key factory = new ReportFactory();
    
    protected TranslationReport(Resolver resolver) {
        super(resolver);
    }

    public abstract void writeReport(LocaleCache cache);

}
