/*
 * Statistics dialog body: a SingleSelect labelled Statistics holds a fixed 520 by 400 scroll area
 * around a ReportWindow. onError adds that select to the given surface, and showTranslation writes
 * the cache's report into the window.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;

public class StatisticsDialog extends StatisticsDialogBase {
    
    /**
     * Field initializers run after super and before the constructor body, so the report is
     * resolved from this dialog's resolver and exists when the scroll area is built around it.
     */
    private ReportWindow report = new ReportWindow((TranslationReport)resolve(TranslationReport.factory));
    
    private SingleSelect textView = new SingleSelect(getBase().windowStyle());

    public StatisticsDialog() {
        this(Registry.DEFAULT);
    }
    
    public StatisticsDialog(Resolver resolver) {
        super(resolver);
        textView.setLabel(Messages.translate("Statistics[i18n]: Statistics"));
        textView.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().scrollStyle(), report), 520, 400));
    }
    
    @Override
    public void onError(Surface document) {
        document.add(textView);
    }
    
    @Override
    public void showTranslation(LocaleCache cache) {
        report.writeReport(cache);
    }

}
