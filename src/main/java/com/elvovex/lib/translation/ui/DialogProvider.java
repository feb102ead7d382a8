/*
 * Binding for StatisticsDialogBase.factory: bind passes each resolver to createDialog, which
 * builds a new StatisticsDialog around it; getKey comes fixed from DialogProviderBase.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DialogProvider extends DialogProviderBase {

    final DialogFactory factory;

    DialogProvider(DialogFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createDialog(resolver);
    }

    public StatisticsDialogBase createDialog(Resolver resolver) {
        return new StatisticsDialog(resolver);
    }

}
