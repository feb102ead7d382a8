package com.elvovex.lib.news.ui;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * A component that shows a link.
 */
public abstract class LinkComponent extends ViewHost {

    /**
     * A single shared key; LinkComponentProviderBase.getKey returns it, tying providers to this
     * type.
     */
    public static final Key DESCRIPTOR = new LinkComponentFactory();

    protected LinkComponent(Resolver base) {
        super(base);
    }

    /**
     * Sets the text to be shown.
     * @param text Pass null to clear.
     */
    public abstract void setText(String text);

    /**
     * Sets the link URL to be used.
     * @param url Pass null to disable.
     */
    public abstract void setUrl(String url);

}
