package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

/**
 * The translation status dialog.
 */
public class TranslationDialog extends Presenter {

    /**
     * Shows the translation dialog for the given cache.
     */
    public static void show(LocaleCache cache) {
        // Builds the dialog and fills it before show, so the statistics are present when it
        // appears.
        new TranslationDialog(cache).show();
    }

    /**
     * Instantiates a dialog that will show the given cache.
     */
    public TranslationDialog(LocaleCache cache) {
        // Resolves the dialog implementation from the shared registry.
        this((StatisticsDialogBase)DelegatingView.registry.resolve(StatisticsDialogBase.factory)
                , cache);
    }

    /**
     * Instantiates a dialog that will show the given cache.
     */
    public TranslationDialog(StatisticsDialogBase dialog, LocaleCache cache) {
        super(dialog);
        // Fills the dialog only after super, so the presenter holds it before the content is
        // written.
        dialog.showTranslation(cache);
    }

    @Override
    public Painter getRegistry() {
        return getDialog();
    }

    public StatisticsDialogBase getDialog() {
        // Cast succeeds only because the constructor passes a StatisticsDialogBase.
        return (StatisticsDialogBase)super.getRegistry();
    }

}
