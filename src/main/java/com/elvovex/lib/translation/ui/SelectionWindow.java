/*
 * Configures a TranslationPage and relays finish events from it. The constructor sets the page's
 * editability and gives it a SelectionListener, which reads the listener field only when
 * onFinished fires, so setListener may be called at any time before that. setItem and setItemList
 * forward to the page's setLocale and setBundle.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.Version;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Delegating view around a translation page.
 */
public class SelectionWindow extends DelegatingView {
    
    /**
     * Package-visible so SelectionListener can read it; while null, finish events are dropped.
     */
    TaskCallback listener;

    /**
     * page must not be null, because it is configured right after super.
     */
    public SelectionWindow(TranslationPage page, boolean editable) {
        super(page);
        page.setEditable(editable);
        page.setListener(new SelectionListener(this));
    }
    
    @Override
    public ViewHost getDelegate() {
        return getView();
    }
    
    public TranslationPage getView() {
        return (TranslationPage)super.getDelegate();
    }
    
    public void setListener(TaskCallback listener) {
        this.listener = listener;
    }
    
    public void setItem(Components item) {
        getView().setLocale(item);
    }
    
    public void setItemList(Version translation) {
        getView().setBundle(translation);
    }
    
}
