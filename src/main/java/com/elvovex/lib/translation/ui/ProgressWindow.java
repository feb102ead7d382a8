/*
 * Wraps a ProgressView and drives it from a LocaleCache. The constructors and setters store the
 * cache, a loading flag and an extra element, and each draw recomputes the progress and pushes it
 * to the view through setPercent. View and icon setters go straight to the delegate, and
 * getDelegate casts the inherited delegate, so it must be a ProgressView.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.Tracker;
import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.media.align.HorizontalAlign;
import com.elvovex.lib.ui.media.align.VerticalAlign;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * The translation progress window for the translation progress of a LocaleCache.
 */
public class ProgressWindow extends DelegatingView {
    
    private Element view;
    private LocaleCache translation;
    /**
     * While true, draw reports 0 instead of reading the current locale's page, unless the admin
     * branch applies first.
     */
    private boolean loading;
    
    /**
     * The binding shown for ProgressView.factory makes this default a TextProgressView.
     */
    public ProgressWindow() {
        // default text progress view
        this((ProgressView)registry.resolve(ProgressView.factory));
    }
    
    public ProgressWindow(ProgressView view) {
        this(view, (LocaleCache)null, false);
    }

    public ProgressWindow(ProgressView view, LocaleCache translation, boolean loading) {
        this(view, null, translation, loading);
    }

    /**
     * super must receive the view before setView runs, so that getProgressView has a delegate to
     * forward the extra element to.
     */
    public ProgressWindow(ProgressView view, Element view2, LocaleCache translation, boolean loading) {
        super(view);
        setView(view2);
        setTranslation(translation, loading);
    }

    @Override
    public ViewHost getDelegate() {
        return getProgressView();
    }

    public ProgressView getProgressView() {
        // A delegate that is not a ProgressView throws ClassCastException here.
        return (ProgressView)super.getDelegate();
    }
    
    public void setView(Element view) {
        this.view = view;
        getProgressView().setView(view);
    }
    
    public void setIcon(HorizontalAlign align, int code) {
        getProgressView().setIcon(align, code);
    }

    public void setIconAt(VerticalAlign align, int code) {
        getProgressView().setIconAt(align, code);
    }

    /** Same as setIconAt. */
    public void setIcon(VerticalAlign align, int code) {
        setIconAt(align, code);
    }
    
    @Override
    public void draw(Timing timing) {
        super.draw(timing);
        
        // Without a cache, draw only paints the delegate and leaves the last percent in place.
        if (translation != null) {
            
        Tracker transmission = null;
        boolean indeterminate;
        translation.checkStale(true);
        // With admin access on the owner's rights and a positive total size, the raw total is sent
        // as an indeterminate value rather than a percentage.
        if (com.elvovex.lib.admin.access.AdminAccess.hasAccess(translation.getOwner().getRights()) && (translation.getTotalSize() > 0)) {
            indeterminate = true;
            getProgressView().setPercent(translation.getTotalSize(), indeterminate);
        } else {
            if (!loading) {
                // Only the page for the current locale setting counts; a missing page shows 0.
                transmission = translation.getPageFor(LocaleSettings.current());
                if (transmission != null) {
                    // E.g. getOffset 200, getEnd 50 and getStart 30 give 120, so the percentage is
                    // 120 * 100 / 200 = 60.
                    long totalTransmitSize = transmission.getOffset() - transmission.getEnd() - transmission.getStart();
                    if (totalTransmitSize > 0) {
                        // Integer division drops fractions: 1 * 100 / 300 gives 0, which the next
                        // line raises to 1 so a small positive amount still shows.
                        long percentage = totalTransmitSize * 100 / transmission.getOffset();
                        if (percentage <= 0) percentage = 1;  // show 1 percent at least!
                        indeterminate = false;
                        getProgressView().setPercent(percentage, indeterminate);
                    } else {
                        // A zero or negative difference shows 0.
                        indeterminate = false;
                        getProgressView().setPercent(0, indeterminate);
                    }
                } else {
                    indeterminate = false;
                    getProgressView().setPercent(0, indeterminate);
                }
            } else {
                indeterminate = false;
                getProgressView().setPercent(0, indeterminate);
            }
        }
        
        }
    }

    public LocaleCache getTranslation() {
        return translation;
    }

    /**
     * Takes effect on the next draw.
     */
    public void setTranslation(LocaleCache translation, boolean loading) {
        this.translation = translation;
        this.loading = loading;
    }
    
}
