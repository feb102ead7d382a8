/*
 * Wraps an entry view delegate and keeps the news entry it shows; setNews stores the entry and
 * binds it into the delegate.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.news.NewsEntry;

/**
 * A component for a single news item.
 */
public class NewsItemView extends DelegatingView {

    public NewsItemView() {
        // Resolves the delegate through the inherited resolver and starts with no entry.
        this((EntryViewBase) resolver.resolve(EntryViewBase.FACTORY), null);
    }

    public NewsItemView(EntryViewBase newsView) {
        this(newsView, null);
    }

    public NewsItemView(EntryViewBase newsView, NewsEntry news) {
        super(newsView);
        // setNews runs from the constructor, so the delegate's bind receives null when no entry is
        // given.
        setNews(news);
    }

    private NewsEntry news;

    @Override
    public EntryViewBase getDelegate() {
        return (EntryViewBase) super.getDelegate();
    }

    public NewsEntry getNews() {
        return this.news;
    }

    public void setNews(NewsEntry news) {
        this.news = news;
        // The field is set before binding, so getNews returns the new entry even if bind throws.
        getDelegate().bind(news);
    }

}
