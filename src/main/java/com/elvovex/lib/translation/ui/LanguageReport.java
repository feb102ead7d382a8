/*
 * Builds the language statistics as a vertical list of rows. writeReport clears the layout and
 * copies the cache's pages into a list sorted by PhraseCountComparator. It then adds two summary
 * lines, the language count and a phrase count read from the cache's first page, followed by one
 * row per page with name, display name, code and translated ratio. getKey exposes this same layout
 * object, so what is shown reflects the most recent writeReport call.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.Tracker;
import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.format.quantity.Percent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The TranslationReport to use to show the total numbers of translation as well as
 * translation percentages per language.
 */
public class LanguageReport extends TranslationReport {
    
    /**
     * The comparator to sort the languages by translated phrases.
     */
    private static final Comparator comparator = new PhraseCountComparator();
    
    /**
     * Reused across writeReport calls; its children are rebuilt on each call.
     */
    private WeightedLinearLayout builder = Ui.verticalLayout(512);
    
    /**
     * Uses Registry.DEFAULT as the resolver.
     */
    public LanguageReport() {
        this(Registry.DEFAULT);
    }

    public LanguageReport(Resolver resolver) {
        super(resolver);
    }

    @Override
    public Element getKey() {
        return builder;
    }
    
    @Override
    public void writeReport(LocaleCache cache) {
        // Drops the rows from the previous call so a second report does not stack below the first;
        // a null cache therefore leaves the layout empty.
        builder.removeAll();
        if (cache != null) {    
        // get the pages and sort them by translated phrases
        List list = new ArrayList((int)cache.size());
        for (int i = 0; i < cache.size(); i++) {
            list.add(cache.getPage(i));
        }
        // Sorting the copy leaves the cache's own page order untouched, and the phrase count below
        // reads page 0 of the cache, not of the sorted list.
        Collections.sort(list, comparator);
        
        builder.append2(Ui.spacer(8));
        builder.append2(Ui.margin(Ui.layout("-.", Ui.leftAligned(new TextLine(getBase().textStyle(), Messages.translate("NumberOfLanguages[i18n]: Number of Languages") + ": "))
                , new TextLine(getBase().textStyle(), String.valueOf(cache.size()))), 8, 8, 0, 0));
                
        builder.append2(Ui.spacer(4));
        // The phrase total is the first cache page's getOffset; an empty cache shows 0.
        builder.append2(Ui.margin(Ui.layout("-.", Ui.leftAligned(new TextLine(getBase().textStyle(), Messages.translate("NumberOfPhrases[i18n]: Number of Phrases") + ": "))
                , new TextLine(getBase().textStyle(), String.valueOf(cache.size() > 0L ? cache.getPage(0L).getOffset() : 0L))), 8, 8, 0, 0));
        
        builder.append2(Ui.spacer(8));
        builder.append2(new OrientedBox(getBase().separatorStyle()));
        
        // go through and make rows
        for (int i = 0; i < list.size(); i++) {
            Tracker page = (Tracker)list.get(i);
            long pageSize = page.getOffset();
            
            // percentage of the page
            String percentage;
            if (pageSize != 0) {
                // Scales getEnd over getOffset by 10000 with truncating integer division; e.g.
                // getEnd 45 and getOffset 60 give 450000 / 60 = 7500.
                long pagePercentage = (page.getEnd() * 10000) / pageSize;
                percentage = Percent.PERCENT_2.format(pagePercentage);
            } else {
                // A zero getOffset would divide by zero, so such a page gets the full 10000 value.
                percentage = Percent.PERCENT_2.format(10000);
            }
            
            // Fixed widths 220, 130 and 50 keep name, display name and code aligned across rows,
            // and each row is 30 high.
            builder.append2(Ui.margin(Ui.fixedHeight(Ui.middle(Ui.layout("...-", Ui.fixedWidth(Ui.leftAligned(new TextLine(getBase().textStyle(), page.getKey().getName())), 220)
                    , Ui.fixedWidth(Ui.leftAligned(new TextLine(getBase().textStyle(), page.getKey().getDisplayName(page.getKey()))), 130)
                    , Ui.fixedWidth(Ui.leftAligned(new TextLine(getBase().textStyle(), page.getKey().getCode())), 50)
                    , Ui.rightAligned(new TextLine(getBase().textStyle(), percentage)))), 30), 8, 8, 0, 0));  // translated percentage
            
            // A separator follows every row, including the last.
            builder.append2(new OrientedBox(getBase().separatorStyle()));
            }
        }
    }
    
}
