/*
 * Abstract statistics dialog; its factory key binds through DialogProvider to StatisticsDialog,
 * and TranslationDialog resolves it and passes its cache to showTranslation.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * This is a modular/delegating dialog for showing translation statistics.
 */
public abstract class StatisticsDialogBase extends Painter {

    public static final Key factory = new DialogFactory();

    protected StatisticsDialogBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void showTranslation(LocaleCache cache);
    
}
