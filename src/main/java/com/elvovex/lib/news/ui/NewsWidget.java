/*
 * View wrapper that holds a NewsComponent, resolved by default through the inherited resolver, and
 * forwards source changes to it. Every constructor ends in the four-argument one, so setSource
 * runs once at construction, passing nulls when no source is given, which NewsView treats as
 * nothing to load.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.news.section.NewsSection;

/**
 * A view that shows the news section.
 *
 */
public class NewsWidget extends DelegatingView {

    public NewsWidget() {
        this((NewsComponent) resolver.resolve(NewsComponent.DESCRIPTOR));
    }

    public NewsWidget(Components source, NewsSection section) {
        this((NewsComponent) resolver.resolve(NewsComponent.DESCRIPTOR), source, section);
    }

    public NewsWidget(NewsComponent news) {
        this(news, null, null);
    }

    public NewsWidget(NewsComponent news, Components source, NewsSection section) {
        super(news);
        setSource(source, section);
    }

    @Override
    public NewsComponent getDelegate() {
        return (NewsComponent) super.getDelegate();
    }

    /**
     * Synchronized on the widget, so concurrent setSource calls reach the component one at a time.
     */
    public synchronized void setSource(Components source, NewsSection section) {
        getDelegate().setSource(source, section);
    }

}
