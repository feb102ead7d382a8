/*
 * Delegating view around a TranslationReport: writeReport forwards the cache to the report, and
 * getDelegate casts the inherited delegate to TranslationReport.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The report window for the language statistics.
 */
public class ReportWindow extends DelegatingView {
    
    /**
     * The binding shown for TranslationReport.factory makes this default a LanguageReport.
     */
    public ReportWindow() {
        this((TranslationReport)registry.resolve(TranslationReport.factory));
    }
    
    public ReportWindow(TranslationReport report) {
        super(report);
    }

    @Override
    public ViewHost getDelegate() {
        return getReport();
    }

    public TranslationReport getReport() {
        return (TranslationReport)super.getDelegate();
    }
    
    public void writeReport(LocaleCache cache) {
        getReport().writeReport(cache);
    }

}
