package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.news.section.NewsSection;

/**
 * A component that shows the latest news of a news section.
 */
public abstract class NewsComponent extends ViewHost {

    /**
     * Shared key; NewsComponentProviderBase.getKey returns it.
     */
    public static final Key DESCRIPTOR = new NewsComponentFactory();

    protected NewsComponent(Resolver base) {
        super(base);
    }

    /**
     * Sets the news source to be shown.
     * @param source The components the news section belongs to.
     * @param config The news source to be used. Pass null to disable.
     */
    public abstract void setSource(Components source, NewsSection config);

}
